/*
 * Builds a title-less dialog with a name field and Cancel and Confirm buttons, and returns it
 * without showing it. Cancel dismisses the dialog and calls OnNegativeClick. Confirm trims the
 * name, refuses a blank one with a toast, and otherwise creates a user Folder through DBHelper,
 * dismisses, and calls OnPositiveClick.
 */
package com.cyvotec.freemusicplayer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;

/**
 * Asks for a name and creates a user folder with it.
 */
public class CreateFolderDialog {

    public static Dialog createAddDialog(final Activity activity, final IDialogInterface listener, boolean cancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_folder);
        // When false, the back key does not close the dialog, so only the two buttons do.
        dialog.setCancelable(cancelable);
        final EditText etName = dialog.findViewById(R.id.et_folder_name);
        dialog.findViewById(R.id.tv_folder_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so the listener runs with
                // the dialog already closed.
                dialog.dismiss();
                listener.OnNegativeClick();
            }
        });
        dialog.findViewById(R.id.tv_folder_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                // A name that is empty or only whitespace shows the toast and keeps the dialog
                // open, so the listener is not called.
                if (name.isEmpty()) {
                    Toast.makeText(activity, R.string.my_folder_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Folder folder = new Folder();
                folder.setFolder_name(name);
                folder.setFolder_type("FOLDER_TYPE_USER");
                // Epoch milliseconds as decimal text, matching the String fields of Folder.
                folder.setCreate_time("" + System.currentTimeMillis());
                // A new folder starts with its update time equal to its creation time.
                folder.setUpdate_time(folder.getCreate_time());
                // ID, db_type, db_type_id, unique_id and thumbnail are left null here when the
                // folder is handed to DBHelper.
                DBHelper.createUserFolder(folder);
                dialog.dismiss();
                listener.OnPositiveClick();
            }
        });
        return dialog;
    }
}
