package com.callaren.phonelogin.data

/** Marks the module's pages. */
interface Bean
