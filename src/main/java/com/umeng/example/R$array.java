/*
 * Holds the integer ID of the app's single array resource.
 */
package com.umeng.example;

public final class R$array
{
  public static final int umeng_update_demo_array = 2131296256;
}
