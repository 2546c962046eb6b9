/*
 * Integer ids for data-binding variables. setVariable implementations compare against them, as
 * with commentBean, and _all is 0.
 */
package com.talvania.main;

public class BR {
  public static final int _all = 0;

  public static final int areaEntry = 1;

  public static final int commentBean = 2;

  public static final int headUri = 3;

  public static final int name = 4;

  public static final int showHistory = 5;

  public static final int tabVm = 6;

  public static final int user = 7;
}
