package com.google.android.play.core.client;

// R class holding the resource id for Theme.PlayCore.Transparent.
public final class R {
  private R() {}

  public static final class style {
    public static int Theme_PlayCore_Transparent = 0x7f140273;

    private style() {}
  }
}
