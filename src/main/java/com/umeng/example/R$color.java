/*
 * Maps color resource names to integer IDs, so code can refer to colors by constant. The values
 * must match the app's compiled resources, so changing one by hand breaks lookups.
 */
package com.umeng.example;

public final class R$color
{
  /**
   * Names are sorted alphabetically but the IDs are not, so position in this list says nothing
   * about ID order.
   */
  public static final int accent_1 = 2131034117;
  public static final int actionbar_background_end = 2131034127;
  public static final int actionbar_background_item_pressed_end = 2131034130;
  public static final int actionbar_background_item_pressed_start = 2131034129;
  public static final int actionbar_background_start = 2131034126;
  public static final int actionbar_separator = 2131034125;
  public static final int actionbar_title = 2131034128;
  public static final int all_track_color = 2131034121;
  public static final int background_1 = 2131034119;
  public static final int block_column_1 = 2131034122;
  public static final int block_column_2 = 2131034123;
  public static final int block_column_3 = 2131034124;
  public static final int body_text_1 = 2131034112;
  public static final int body_text_1_inverse = 2131034115;
  public static final int body_text_2 = 2131034113;
  public static final int body_text_2_inverse = 2131034116;
  public static final int body_text_disabled = 2131034114;
  public static final int hyperlink = 2131034118;
  public static final int tb_munion_item_force = 2131034131;
  public static final int whats_on_separator = 2131034120;
}
