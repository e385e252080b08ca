package com.pridador.smartkeyboard.ui.viewmodel

/**
 * 启动页订阅界面ViewModel，继承自CommonSubscribeViewModel
 */

class SplashSubscribeViewModel : CommonSubscribeViewModel()
