/*
 * Shows the now-playing screen for a radio station and keeps it in step with playback through the
 * shared PlayerQueueManager and EventBus events. onCreate takes the station from the intent extra,
 * or else from the manager's current entry. It then fills the toolbar, blurred background,
 * favourite and play buttons, and loads an ad banner. Play, pause and station changes update the
 * manager's playing flag and post PauseEvent or PlayingEvent; station changes also start
 * RadioService. Events posted elsewhere (start, next, stop, notification play or pause) return
 * through the subscriber methods to adjust icons or the spinner, or to close the screen, so the
 * activity stays registered with EventBus from onCreate to onDestroy.
 */
package com.cyvotec.freemusicplayer.radio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratalor.fbads.admob_ad.AdmobConfig;
import com.bratalor.fbads.admob_ad.AdmobNativeBanner;
import com.bratalor.fbads.admob_ad.AmListener;
import com.bratalor.lib_ui.util.BitmapUtils;
import com.bratalor.lib_ui.view.StatusBarView;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.radio.MusicStartEvent;
import com.cyvotec.freemusicplayer.radio.radio.NotificationPauseEvent;
import com.cyvotec.freemusicplayer.radio.radio.NotificationPlayEvent;
import com.cyvotec.freemusicplayer.radio.radio.PauseEvent;
import com.cyvotec.freemusicplayer.radio.radio.PlayingEvent;
import com.cyvotec.freemusicplayer.radio.radio.RadioPlayNextEvent;
import com.cyvotec.freemusicplayer.radio.radio.RadioStopEvent;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioPlaying extends AppCompatActivity {
    /**
     * Shared queue and playing flag, fetched once in onCreate; the controls on this screen read
     * and write it.
     */
    PlayerQueueManager mPlayerQueueManager;
    /**
     * Station on screen; changeMusic and the HOME branch of initData replace it, and the
     * favourite, queue-index and image code read it.
     */
    MusicBean mMusicBean;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ad_container)
    LinearLayout mAdContainer;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.img_radio_save)
    ImageView img_radio_save;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.status)
    StatusBarView status;
    Context mContext;

    /**
     * A null bean starts nothing. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context,
     * which Android otherwise rejects for startActivity.
     */
    public static void actionStart(Context context, MusicBean musicBean) {
        if (musicBean != null) {
            Intent intent = new Intent(context, RadioPlaying.class);
            intent.putExtra("MUSIC_BEAN", musicBean);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_playing);
        ButterKnife.bind(this);
        mContext = this;
        // Registered before initData so that a MusicStartEvent posted after the service starts
        // reaches this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPlayerQueueManager = PlayerQueueManager.getPlayerQueueManager();
        mMusicBean = getIntent().getParcelableExtra("MUSIC_BEAN");
        // Covers launches without the extra, such as the HOME action, by showing whatever the
        // queue currently holds.
        if (mMusicBean == null) {
            mMusicBean = mPlayerQueueManager.getCurrentMusic();
        }
        // If the bean is still null, getTitle throws and the toolbar is set up with an empty title
        // instead.
        try {
            setToolbar(mMusicBean.getTitle());
        } catch (Exception e) {
            setToolbar("");
        }
        initData();
        loadAd();
    }

    private void loadAd() {
        AdmobNativeBanner admobNativeBanner = new AdmobNativeBanner();
        admobNativeBanner.load(RadioPlaying.this, AdmobConfig.adNativeSplash(), mAdContainer, new AmListener() {
            @Override
            public void success() {
            }

            @Override
            public void failed() {
            }
        });
    }

    private void initData() {

        // The icon reflects the stored state when the screen opens; the click handler re-queries
        // the database on every tap instead of caching it.
        if (mMusicBean != null && DBHelper.isFavRadioVideo(mMusicBean)) {
            img_radio_save.setImageResource(R.drawable.ic_fa_home);
        } else {
            img_radio_save.setImageResource(R.drawable.home_ic_fav);
        }

        img_radio_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMusicBean != null) {
                    if (DBHelper.isFavRadioVideo(mMusicBean)) {
                        DBHelper.deleteFromFavRadio(mMusicBean);
                        img_radio_save.setImageResource(R.drawable.home_ic_fav);
                    } else {
                        DBHelper.saveToFavRadio(mMusicBean);
                        img_radio_save.setImageResource(R.drawable.ic_fa_home);
                    }
                }

            }
        });

        // Flips the manager's flag and posts the matching event; the icon shows the action the
        // next tap will take.
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayerQueueManager.isPlaying()) {
                    mPlayerQueueManager.setPlaying(false);
                    ivPlayPause.setImageResource(R.drawable.ic_radio_play);
                    EventBus.getDefault().post(new PauseEvent());
                } else {
                    mPlayerQueueManager.setPlaying(true);
                    ivPlayPause.setImageResource(R.drawable.ic_radio_pause);
                    EventBus.getDefault().post(new PlayingEvent());
                }
            }
        });
        // The HOME action only resyncs the UI with playback that is already running. It hides the
        // spinner, sets the icon from the flag and adopts the queue's current station without
        // starting the service. Any other non-null action does nothing here.
        if (getIntent().getAction() != null) {
            if ("HOME".equals(getIntent().getAction())) {
                progressbar.setVisibility(View.GONE);
                if (mPlayerQueueManager.isPlaying()) {
                    ivPlayPause.setImageResource(R.drawable.ic_radio_pause);
                } else {
                    ivPlayPause.setImageResource(R.drawable.ic_radio_play);
                }
                mMusicBean = mPlayerQueueManager.getCurrentMusic();
            }

        } else {
            // With no action, the station is handed to the manager. If that returns false,
            // RadioService is started and the spinner stays until MusicStartEvent arrives. If it
            // returns true, the screen only mirrors the current playing flag.
            if (!mPlayerQueueManager.setCurrentMusic(mMusicBean)) {
                // Android O and later need startForegroundService to start a service while the app
                // may be in the background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, RadioService.class));
                } else {
                    startService(new Intent(this, RadioService.class));
                }
            } else {

                if (mPlayerQueueManager.isPlaying()) {
                    ivPlayPause.setImageResource(R.drawable.ic_radio_pause);
                } else {
                    ivPlayPause.setImageResource(R.drawable.ic_radio_play);
                }

                progressbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also called by changeMusic, so each call resets the navigation handler and reloads both
     * images for the current station.
     */
    private void setToolbar(String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.g1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioPlaying.this.finish();
            }
        });
        tvTitle.setText(title);
        // Without a station there is no image to show.
        if (mMusicBean != null) {
            loadHttpBitmap(mMusicBean.getThumbnails());
            ImageUtil.loadImage(mContext, mMusicBean.getThumbnails(), imageView2);
        }
    }

    private void loadHttpBitmap(String url) {
        // Only URLs containing "http" are fetched; null or other values leave the background as it
        // is.
        if (url == null || !url.contains("http")) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp worker thread, so decoding and blurring stay off
        // the main thread and only setBackground is handed back.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        InputStream bis = response.body().byteStream();
                        Bitmap bitmap = BitmapUtils.decodeInputStream(bis);

                        // Crop the central half of the image before blurring it
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // For a 400x300 image, retX=200 and retY=150, so the crop starts at (100,
                        // 75) and is 200x150, centred.
                        int retX = w / 2;
                        int retY = h / 2;
                        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (w - retX) / 2, (h - retY) / 2, retX, retY);

                        bitmap = BitmapUtils.blur(RadioPlaying.this, croppedBitmap);
                        final Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // Multiplying by gray darkens every colour channel of the blurred image.
                        drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        // Skipped while the activity is finishing, so no background is set on a
                        // screen being torn down.
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    llBg.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            llBg.setBackground(drawable);
                                        }
                                    });
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                } finally {
                    // Closed in finally so the body is released after success, a failed status or
                    // an exception alike.
                    response.close();
                }
            }

            // A failed request leaves the previous background in place.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Records the start time, marks the station as playing and hides the spinner that changeMusic
     * showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPlayingSong(MusicStartEvent musicStartEvent) {
        mPlayerQueueManager.setCurrentStartTime(System.currentTimeMillis());
        mPlayerQueueManager.setPlaying(true);
        progressbar.setVisibility(View.GONE);
        ivPlayPause.setImageResource(R.drawable.ic_radio_pause);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both arrow buttons share this handler; the view id picks the direction.
     */
    @OnClick({R.id.iv_next, R.id.iv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                changeMusic(false);
                break;
            case R.id.iv_next:
                changeMusic(true);
                break;
        }
    }

    /**
     * Lets code outside this screen request a station change through the same logic as the arrow
     * buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void radioPlayNext(RadioPlayNextEvent event) {
        changeMusic(event.isNext());
    }

    /**
     * Pauses first, so the old station is stopped before the new one is requested.
     */
    public void changeMusic(boolean next) {
        if (mPlayerQueueManager.isPlaying()) {
            mPlayerQueueManager.setPlaying(false);
            EventBus.getDefault().post(new PauseEvent());
        }
        int index = mPlayerQueueManager.getIndexByBean(mMusicBean);
        int size = mPlayerQueueManager.getSize();
        int change;
        // A station not found in the queue moves to the first entry.
        if (index == -1) {
            change = 0;
        } else {
            if (next) {
                index++;
                // With size 5, index 4 becomes 5, and 5 % 5 wraps to 0.
                change = index % size;
            } else {
                index--;
                // Adding size keeps the remainder non-negative: index 0 becomes -1, and (-1 + 5) %
                // 5 = 4, the last entry.
                change = (index + size) % size;
            }
        }
        mMusicBean = mPlayerQueueManager.getBeanByIndex(change);
        mPlayerQueueManager.setCurrentMusic(mMusicBean);
        // The spinner stays visible until startPlayingSong hides it.
        progressbar.setVisibility(View.VISIBLE);
        setToolbar(mMusicBean.getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, RadioService.class));
        } else {
            startService(new Intent(this, RadioService.class));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void radioStop(RadioStopEvent radioStopEvent) {
        // Closes the screen when playback is stopped elsewhere.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationPause(NotificationPauseEvent notificationPauseEvent) {
        // Only the icon changes; the manager's playing flag is left to whoever posted the event.
        ivPlayPause.setImageResource(R.drawable.ic_radio_play);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationPlay(NotificationPlayEvent notificationPlayEvent) {
        ivPlayPause.setImageResource(R.drawable.ic_radio_pause);
    }
}
