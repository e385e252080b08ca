package com.pridador.smartkeyboard.prefs.behavior

enum class SkbMenuMode { SwitchKeyBoard, CloseSKB, Screenshot, ClipBoard }
