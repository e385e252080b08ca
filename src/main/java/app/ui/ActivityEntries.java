/*
 * One static, raw-typed list shared by the whole process.
 */
package app.ui;

import java.util.ArrayList;

public abstract class ActivityEntries {
    public static final ArrayList
            entries = new ArrayList();
}
