package com.pridador.smartkeyboard.prefs.behavior

enum class PopupMenuMode { None, Text }
