package com.solrorex.kashtbhanjandevtemple;

import android.content.DialogInterface;

public final class MainActivity$CancelListener implements  DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the exit dialog; the activity keeps running.
        dialog.cancel();
    }
}
