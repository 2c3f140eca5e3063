/*
 * Loads an image into an ImageView with Glide from a URL string, from a Firebase Storage
 * reference, or from a file bundled in the app's assets.
 */
package com.cyvotec.freemusicplayer.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;

public class ImageUtil {
    public static void loadImage(Context context, String url, ImageView view){
        Glide.with(context).load(url).into(view);
    }
    public static void loadImage(Context context, StorageReference reference, ImageView view){
        Glide.with(context).load(reference).into(view);
    }
    public static void loadImageFromAsset(Context context, String image, ImageView view){
        // The name is a path inside assets: "new_kpop.webp" gets the asset-folder URI prefix and
        // resolves to that file at the root of assets.
        Glide.with(context).load(Uri.parse("file:///android_asset/"+image)).into(view);
    }
}
