/*
 * Integer ids for bindable properties, which DataBinderMapperImpl maps back to their names.
 */
package com.talvania.commonui;

public class BR {
  public static final int _all = 0;

  public static final int areaEntry = 1;

  public static final int name = 2;
}
