package com.sydavex.keygen;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sydavex.keygen";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0";
  public static final String Authorization = "YOUR_AUTHORIZATION_KEY";
  public static final String Base_URL = "https://vendor.example/country/";
  public static final String Base_URL_2 = "https://storage.vendor.example/vendor/";
  public static final String Base_URL_3 = "https://vendor.example/emm/";
  public static final String PROFILE = "https://storage.vendor.example/uploads/vendor/customer_profile/";
  public static final String RETAILER_SIGNATURE = "https://storage.vendor.example/uploads/vendor/retailer_signature/";
  public static final String SIGNATURE = "https://storage.vendor.example/uploads/vendor/customer_signature/";
  public static final String QRRETAILER = "https://storage.vendor.example/uploads/vendor/retailer_qr/";
  public static final String BANNER = "https://vendor.example/upload/banner_image/";
  public static final String CARD = "https://vendor.example/upload/card_image/";
  public static final String WEB_SUPPORT = "https://vendor.example/processfaq1";
  public static final String AGREEMENT = "https://vendor.example/createPdfAggrement/";
  public static final String QR_URL = "https://vendor.example/images/vendor_qrcode.png";
  public static final String QR_URL_OTHER = "https://vendor.example/images/vendor_qrcode_other.png";
}
