package com.quavivex.common;

public final class R {
  private R() {}

  public static final class raw {
    /**
     * 通过
     */
    public static final int pass = 2131755009;

    public static final int warning = 2131755010;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name = 2131820577;

    private string() {
    }
  }

  public static final class xml {
    public static final int network_security_config = 2132017152;

    private xml() {
    }
  }
}
