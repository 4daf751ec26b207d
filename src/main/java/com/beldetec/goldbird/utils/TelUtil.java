/*
 * Opens the system dialer with the number prefilled through an ACTION_DIAL tel: URI, without
 * placing the call.
 */
package com.beldetec.goldbird.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TelUtil {

    public static void goTel(Context context, String tel) {
        Uri uri = Uri.parse("tel:" + tel);
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));//直接返回电话拨打界面
    }

}
