package com.pridador.smartkeyboard.entity

/** The free-trial part of [Config]: `free_trial.suggest.quota`. */
data class FreeTrial(val suggest: Suggest)
