package callback

/** Handed to a login page when it is made. */
interface LoginCallback
