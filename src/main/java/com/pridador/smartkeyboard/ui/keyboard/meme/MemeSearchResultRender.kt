/*
 * Declares an empty class with no members, state or behavior.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

/**
 * Only the implicit no-argument constructor exists; instances hold no data.
 */
class MemeSearchResultRender
