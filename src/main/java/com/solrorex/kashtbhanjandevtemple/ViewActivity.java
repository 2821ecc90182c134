/*
 * Shows one image full size and lets the user set it as the device wallpaper. The image address
 * comes from the intent extra "images", Glide loads it into imageView, and the button takes
 * whatever bitmap that view currently shows and hands it to WallpaperManager. Pressing the button
 * before a bitmap is shown gives a toast instead of setting anything.
 */
package com.solrorex.kashtbhanjandevtemple;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.IOException;

public class ViewActivity extends AppCompatActivity {
    public ImageView imageView;
    public Button setWallpaperButton;
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_view);
        this.imageView = findViewById(R.id.viewImage);
        this.setWallpaperButton = findViewById(R.id.setBackground);
        // The request manager is tied to this activity, so Glide follows its lifecycle for this
        // load.
        RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
        String url = getIntent().getStringExtra("images");
        requestManager.as(Drawable.class).load(url).into(this.imageView);
        this.setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Drawable drawable = imageView.getDrawable();
                // A null drawable, as before loading completes, or any drawable that is not a
                // BitmapDrawable is rejected, since only a BitmapDrawable yields the bitmap below.
                if (!(drawable instanceof BitmapDrawable)) {
                    Toast.makeText(ViewActivity.this, "Wallpaper not load yet!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // setBitmap can throw IOException; the catch shows the same not-loaded message
                    // as the check above.
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(ViewActivity.this.getApplicationContext(), "Set Wallpaper Successfully ", Toast.LENGTH_SHORT).show();
                } catch (IOException unused) {
                    Toast.makeText(ViewActivity.this, "Wallpaper not load yet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
