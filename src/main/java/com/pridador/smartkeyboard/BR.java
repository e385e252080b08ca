/*
 * Binding-variable ids; DataBinderMapperImpl.InnerBrLookup turns each back into its name.
 */
package com.pridador.smartkeyboard;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int setupViewModel = 2;

  public static final int viewModel = 3;
}
