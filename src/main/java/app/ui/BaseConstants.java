package app.ui;

/**
 * Base of the module's constant holders.
 */
public class BaseConstants {
}
