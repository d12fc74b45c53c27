package com.ixlalix.pinduoduo;

public final class R {

  private R() {
  }

  public static final class id {

    public static final int button_promote = 2131231106;

    public static final int item_brand_container = 2131231396;

    public static final int item_brand_logo = 2131231397;

    public static final int item_count = 2131231398;

    public static final int item_brand = 2131231395;

    public static final int item_image = 2131231399;

    public static final int item_price = 2131231401;

    public static final int item_title = 2131231402;

    public static final int loadingView = 2131232167;

    public static final int recyclerView = 2131232819;

    public static final int swipeRefreshLayout = 2131233042;

    public static final int emptyView = 2131231264;

    public static final int title_base_activity = 2131233093;

    public static final int title_default_title = 2131233098;

    public static final int title_default_left_arrow = 2131233094;

    public static final int title_default_left_container = 2131233095;

    public static final int title_default_right = 2131233096;

    public static final int title_default_right_container = 2131233097;

    private id() {

    }
  }

  public static final class layout {

    public static final int layout_yqz_pinduoduo_recycler_view = 2131427710;

    public static final int layout_yqz_pinduoduo_default_title_view = 2131427708;

    public static final int layout_yqz_pinduoduo_recycler_item_view = 2131427709;

    private layout() {

    }
  }
  public static final class drawable {

    public static final int ic_yqz_pinduoduo_back = 2131165523;

    public static final int drawable_yqz_pinduoduo_recycler_item_border = 2131165385;

    public static final int drawable_yqz_pinduoduo_recycler_item_btn_border = 2131165386;

    private drawable() {

    }
  }
}
