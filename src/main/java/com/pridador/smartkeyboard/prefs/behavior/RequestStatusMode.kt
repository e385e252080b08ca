package com.pridador.smartkeyboard.prefs.behavior

enum class RequestStatusMode { Default, InProgress, Success, Fail }
