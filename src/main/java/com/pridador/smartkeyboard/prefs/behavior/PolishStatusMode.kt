package com.pridador.smartkeyboard.prefs.behavior

enum class PolishStatusMode { DefaultStatus, MenuView, ResultTextView, ResultImgView, FailView, CloseView, ClipboardView }
