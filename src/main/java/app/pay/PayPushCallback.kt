package app.pay

/** What the app does with a push message or a tap on one. */
interface PayPushCallback
