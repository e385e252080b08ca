/*
 * Declares TipViewAnimator, an interface with no members, usable only as a type.
 */
package com.pridador.smartkeyboard.ui.view.seekbar.anim

interface TipViewAnimator
