/*
 * Builds the drawer's "my music" page. It inflates the layout, binds its views, and lists the
 * stored folders from DBHelper in a RecyclerView; the list is rebuilt on each resume and after a
 * folder is created. Taps on the fixed rows open the local library, history, favorites, favourite
 * radio, list management or downloads, and three of them may then show an interstitial. The
 * download row is shown only when SuperSp reports downloads enabled, checked at view creation and
 * again on each FBEvent from EventBus. The EventBus registration is tied to the view's lifetime.
 * Opening downloads first asks for storage permission when needed and continues in
 * onRequestPermissionsResult.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baselocalmusic.freeplayer.ui.activities.LocalMainActivity;
import com.bratalor.fbads.AdUtil;
import com.bratalor.fbads.admob_ad.AdmobInterstitialSingleton;
import com.facebook.ads.NativeAdLayout;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.activity.FolderActivity;
import com.cyvotec.freemusicplayer.activity.ManageListActivity;
import com.cyvotec.freemusicplayer.activity.NewArtistListActivity;
import com.cyvotec.freemusicplayer.activity.TopListActivity;
import com.cyvotec.freemusicplayer.adapter.FolderAdapter;
import com.cyvotec.freemusicplayer.bus.FBEvent;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.dialog.CreateFolderDialog;
import com.cyvotec.freemusicplayer.dialog.IDialogInterface;
import com.cyvotec.freemusicplayer.download.custom.DownloadActivity;
import com.cyvotec.freemusicplayer.download.custom.DownloadUtil;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.cyvotec.freemusicplayer.util.FirebaseUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyFragment extends Fragment {
    @BindView(R.id.iv_download_cover)
    ImageView ivDownloadCover;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_download_arrow)
    ImageView ivDownloadArrow;
    @BindView(R.id.rl_download_task)
    LinearLayout rlDownloadTask;
    @BindView(R.id.iv_local_music)
    ImageView ivLocalMusic;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.ll_local_music)
    ViewGroup llLocalMusic;
    @BindView(R.id.lll)
    ImageView lll;
    @BindView(R.id.cv_recently)
    CardView cvRecently;
    @BindView(R.id.dddd)
    ImageView dddd;
    @BindView(R.id.cv_my_favorite)
    CardView cvMyFavorite;
    @BindView(R.id.tv_playlist)
    TextView tvPlaylist;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.rv_playlist)
    RecyclerView rvPlaylist;
    @BindView(R.id.rl_create_folder)
    RelativeLayout rlCreateFolder;
    @BindView(R.id.import_youtube)
    RelativeLayout importYoutube;
    @BindView(R.id.ad_container)
    NativeAdLayout mAdContainer;
    @BindView(R.id.ll_radio)
    LinearLayout ll_radio;

    /**
     * Reassigned on every loadAllData call, so both refer to the latest database read and the
     * adapter built from it.
     */
    List<Folder> mFolderList;
    FolderAdapter mFolderAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_my_fragment, container, false);
        ButterKnife.bind(this, view);

        // Registration is tied to the view, not the fragment, and pairs with the unregister in
        // onDestroyView; countryNotice touches rlDownloadTask, which exists only while the view
        // does.
        EventBus.getDefault().register(this);

        // Sets the starting state of the download row; later, countryNotice can show the row but
        // nothing in this class hides it again.
        if (SuperSp.isDownloadEnable(getContext())) {
            rlDownloadTask.setVisibility(View.VISIBLE);
        } else {
            rlDownloadTask.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countryNotice(FBEvent fbEvent) {
        // Only ever turns the row on: if the setting becomes disabled, the row stays visible until
        // the view is recreated.
        if (SuperSp.isDownloadEnable(getContext())) {
            rlDownloadTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up folders added or removed in other screens, such as
        // ManageListActivity, when the user comes back.
        loadAllData();
    }

    /**
     * Rereads the folder list and installs a fresh adapter and layout manager on every call
     * instead of updating the existing adapter. Click routing: a folder whose db_type is "artist"
     * opens the artist screen, and this check comes first so it wins over folder_type. Otherwise
     * "FOLDER_TYPE_USER" folders open FolderActivity and every other folder opens TopListActivity.
     */
    void loadAllData() {
        mFolderList = DBHelper.getFoldersToManage();
        mFolderAdapter = new FolderAdapter(getContext(), mFolderList, rvPlaylist, new FolderAdapter.IFolderListener() {
            @Override
            public void onFolderItemClick(Folder folder) {
                if ("artist".equals(folder.getDb_type())) {
                    // The artist screen takes an ArtistBean, so the folder's name, unique id and
                    // thumbnail are copied across as its title, id and thumbnail.
                    ArtistBean bean = new ArtistBean();
                    bean.setTitle(folder.getFolder_name());
                    bean.setId(folder.getUnique_id());
                    bean.setThumbnail(folder.getThumbnail());
                    NewArtistListActivity.actionStart(bean, getContext());
                } else if ("FOLDER_TYPE_USER".equals(folder.getFolder_type())) {
                    FolderActivity.actionStart(getContext(), folder);
                } else {
                    TopListActivity.actionStart(getContext(), folder);
                }
            }
        });
        rvPlaylist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlaylist.setAdapter(mFolderAdapter);
    }

    @OnClick(R.id.ll_local_music)
    public void onLocalMusic() {
        FirebaseUtil.addLaunchLocalEvent();
        getActivity().startActivity(new Intent(getActivity(), LocalMainActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the WRITE_EXTERNAL_STORAGE result is checked, wherever it stands in the returned
        // array, and the READ result is ignored. An interrupted request gives empty arrays; the
        // index error is caught and nothing happens.
        int write = java.util.Arrays.asList(permissions).indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            // If WRITE_EXTERNAL_STORAGE is absent from permissions, write is -1 and the array
            // access throws, which the catch also swallows. Code 24 is the request made by
            // onDownClicked, so a grant here continues into DownloadActivity just as the tap would
            // have.
            if (requestCode == 23 && grantResults[write] == PackageManager.PERMISSION_GRANTED) {
                DownloadUtil.startLocalMusic(getActivity());
            }
            if (requestCode == 24 && grantResults[write] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), DownloadActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ManageListActivity.class));
    }

    @OnClick({R.id.cv_recently})
    public void onRecently() {
        // History, favorites and favourite radio all reuse FolderActivity with a folder object
        // supplied by DBHelper. The ad step comes after the screen is started and uses
        // requireActivity, which throws if the fragment is no longer attached.
        FolderActivity.actionStart(getContext(), DBHelper.getHistoryFolder());

        // An interstitial is requested only when AdUtil.getRandomBoolean(70) returns true, so not
        // every tap shows one.
        if (AdUtil.getRandomBoolean(70)) {
            AdmobInterstitialSingleton.getInstance(requireActivity()).showInterstitial();
        }
    }

    @OnClick(R.id.cv_my_favorite)
    public void onFavorite() {
        FolderActivity.actionStart(getContext(), DBHelper.getFavoriteFolder());

        if (AdUtil.getRandomBoolean(70)) {
            AdmobInterstitialSingleton.getInstance(requireActivity()).showInterstitial();
        }
    }

    @OnClick(R.id.ll_radio)
    public void onFavRadio() {
        FolderActivity.actionStart(getContext(), DBHelper.getFavRadioFolder());

        if (AdUtil.getRandomBoolean(70)) {
            AdmobInterstitialSingleton.getInstance(requireActivity()).showInterstitial();
        }
    }

    @OnClick(R.id.rl_download_task)
    public void onDownClicked() {
        // Without write access the downloads screen is not opened here; the answer arrives in
        // onRequestPermissionsResult with request code 24.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 24);
        } else {
            startActivity(new Intent(getContext(), DownloadActivity.class));
        }
    }

    @OnClick(R.id.rl_create_folder)
    void onCreateFolder() {
        // Only the positive button reloads the list, so a newly created folder appears without
        // waiting for onResume; cancelling leaves the list as it is.
        CreateFolderDialog.createAddDialog(getActivity(), new IDialogInterface() {
            @Override
            public void OnPositiveClick() {

                loadAllData();
            }

            @Override
            public void OnNegativeClick() {

            }
        }, false).show();
    }
}
