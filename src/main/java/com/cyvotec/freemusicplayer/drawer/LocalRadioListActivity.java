/*
 * Shows a list of radio stations read from paged local JSON files, and starts playback when a row
 * is tapped. onCreate binds the views, then initView reads the "name" and "type" intent extras
 * that pick the folder and file prefix. getLocalJson then loads page after page into the shared
 * musicList until a page comes back empty. Once that happens it builds or refreshes the adapter.
 * The adapter renders that same list, and a tapped row hands the whole list to the player queue.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.LocalJsonResolutionUtils;
import com.cyvotec.freemusicplayer.radio.PlayerQueueManager;
import com.cyvotec.freemusicplayer.radio.RadioPlaying;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalRadioListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Holds the "name" extra in lowercase; it is both the toolbar title and the folder and file
     * prefix of the JSON pages.
     */
    String titleName;
    /**
     * A value of 1 selects the radiotopics folder; any other value, including the default 0 when
     * the extra is absent, selects radiodb.
     */
    int type;
    Context mContext;
    RecycleViewAdapter recycleViewAdapter;

    /**
     * The next page number to load, starting at 1; it goes up by one after each page that parses.
     */
    int page = 1;


    /**
     * Collects the stations from every page loaded. The adapter and the player queue get this same
     * list object.
     */
    List<MusicBean> musicList = new ArrayList<>();

    /**
     * Re-entry guard for getLocalJson. It is set while a page loads and cleared just before
     * recursing to the next page.
     */
    private boolean loadFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        getLocalJson();
    }

    public void initView() {
        // The "name" extra must be present, because toLowerCase on a null value would throw here.
        titleName = getIntent().getStringExtra("name");
        titleName = titleName.toLowerCase();
        type = getIntent().getIntExtra("type", 0);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(titleName);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Loads one page per call and recurses for the next one. For example, with name "Jazz" and
     * type 1 it reads radiotopics/jazz/jazz_1.json, then jazz_2.json, and so on, until a page
     * comes back empty. Each page adds one level of recursion.
     */
    public void getLocalJson() {
        if (loadFinish) return;
        loadFinish = true;
        String json;
        String filePath;
        if (type == 1) {//类型 1:topic 流派
             filePath = "radiotopics/" + titleName + "/" + titleName + "_" + page + ".json";
        } else {
             filePath = "radiodb/" + titleName + "/" + titleName + "_" + page + ".json";
        }
        json = LocalJsonResolutionUtils.getJson(mContext, filePath);

        // An empty result marks the end of the pages; only this branch builds the list view.
        if (!json.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                JSONObject dataObj = jsonObj.getJSONObject("data");
                JSONArray dataArry = dataObj.getJSONArray("radiolist");
                musicList.addAll(radioJsonToMusicList(dataArry));
                page++;
                // The guard is cleared before the recursive call, or the next call would return at
                // once.
                loadFinish = false;
                getLocalJson();
            } catch (JSONException e) {
                e.printStackTrace();
                loadFinish = true;
            }
        } else {
            loadFinish = true;
            if (musicList != null) {
                setRecycleView();
            }
        }

    }

    /**
     * Maps each station object to a MusicBean. The first "stream" URL goes in as videoId,
     * "logo300x300" as thumbnails and "genres" as channelTitle. A missing key ends the loop, and
     * the stations mapped so far are still returned.
     */
    private List<MusicBean> radioJsonToMusicList(JSONArray arrData) {
        List<MusicBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < arrData.length(); i++) {
                JSONObject jObj = arrData.getJSONObject(i);
                JSONArray jsonArray = jObj.getJSONArray("stream");
                String url = jsonArray.getString(0);
                String logo = jObj.getString("logo300x300");
                String radio_name = jObj.getString("radio_name");
                String genres = jObj.getString("genres");
                MusicBean musicBean = new MusicBean();
                musicBean.setTitle(radio_name);
                musicBean.setVideoId(url);
                musicBean.setThumbnails(logo);
                musicBean.setChannelTitle(genres);
                list.add(musicBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Hides the progress bar. The first call creates the layout manager and an adapter that wraps
     * musicList; any later call only swaps the list and redraws every row.
     */
    public void setRecycleView() {

        progressBar.setVisibility(View.GONE);
        if (recycleViewAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycleView.setLayoutManager(layoutManager);
            recycleViewAdapter = new RecycleViewAdapter(musicList);
            recycleView.setAdapter(recycleViewAdapter);
        } else {
            recycleViewAdapter.updateData(musicList);
        }

    }

    /**
     * Renders each MusicBean as a row using the item_type layout. The list it holds is the
     * activity's musicList, not a copy.
     */
    public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MusicBean> mData;

        public RecycleViewAdapter(List<MusicBean> data) {
            this.mData = data;
        }

        public void updateData(List<MusicBean> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
            return new ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder dataHolder = (ItemHolder) holder;
                dataHolder.bindData(position);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the row's views and the bean bound last, so a click acts on whatever row the
         * holder currently shows.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            RelativeLayout llRoot;
            TextView tvTitle;
            TextView tv_description;
            ImageView ivLogo;

            MusicBean musicBean;

            public ItemHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tv_description = itemView.findViewById(R.id.tv_description);
                ivLogo = itemView.findViewById(R.id.iv_logo);
                llRoot = itemView.findViewById(R.id.ll_root);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole loaded list is queued, and playback starts from the tapped
                        // station.
                        PlayerQueueManager.getPlayerQueueManager().setMusicBeanList(musicList);
                        RadioPlaying.actionStart(getApplicationContext(), musicBean);
                    }
                });
            }

            private void bindData(int position) {
                MusicBean bean = mData.get(position);
                ImageUtil.loadImage(getApplicationContext(), bean.getThumbnails(), ivLogo);
                // The genres text is shown as the main title, and the station name as the
                // description.
                tvTitle.setText(bean.getChannelTitle());
                tv_description.setText(bean.getTitle());
                // Stored so that the click listener set in the constructor uses this row's current
                // bean after the holder is recycled.
                musicBean = bean;
            }
        }
    }

}
