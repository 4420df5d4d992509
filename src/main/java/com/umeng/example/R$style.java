/*
 * Maps style and theme names for the action bar, its items, dashboard buttons and the app theme to
 * integer resource IDs.
 */
package com.umeng.example;

public final class R$style
{
  public static final int ActionBar = 2131165185;
  public static final int ActionBarHomeItem = 2131165187;
  public static final int ActionBarHomeLogo = 2131165188;
  public static final int ActionBarItem = 2131165186;
  public static final int ActionBarProgressBar = 2131165189;
  public static final int AppBaseTheme = 2131165190;
  public static final int AppTheme = 2131165191;
  public static final int DashboardButton = 2131165184;
}
