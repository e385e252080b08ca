package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * 活动订阅页面ViewModel
 */
class CampaignSubscribeViewModel : BaseViewModel()
