/*
 * Stores the chosen theme id under key "id" in the private "themes" preferences and maps an id to
 * a style resource that setTheme applies to a context. getThemeConfig returns THEME_DEFAULT when
 * no id has been saved.
 */
package com.bratalor.lib_ui.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratalor.lib_ui.R;

public class ThemeHelper {

   public static void setTheme(Context context, String id){

       context.setTheme(getTheme(context,id));

   }


    public static void setThemeConfig(Context context,String id){

        SharedPreferences  sharedPreferences =context.getSharedPreferences("themes",Context.MODE_PRIVATE);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getThemeConfig already sees the new id.
        sharedPreferences.edit().putString("id",id).apply();


    }


    public static String getThemeConfig(Context context){

       SharedPreferences  sharedPreferences =context.getSharedPreferences("themes",Context.MODE_PRIVATE);

        return sharedPreferences.getString("id","THEME_DEFAULT");

    }

    public static int getTheme(Context context, String id){

       switch (id){
           // Default shares the THEME_DEFAULT branch, so an unknown id such as "THEME_9" yields
           // Theme_Default, while a null id throws NullPointerException in the string switch.
           default:
           case "THEME_DEFAULT":
               return  R.style.Theme_Default;
           case "THEME_2":
            return R.style.Theme_2;
               case "THEME_3":
                return R.style.Theme_3;
               case "THEME_4":
                return R.style.Theme_4;
               case "THEME_5":
                return R.style.Theme_5;
               }

    }
}
