/*
 * Runs the search screen in two modes, each showing one RecyclerView and hiding the other. While
 * the box is edited, each text change goes to suggest. Empty text shows the saved keywords from
 * DBHelper, and other text fetches suggestions over HTTP; both land in the word list through
 * showWords. search is reached from the search button, the keyboard action or a tapped word. It
 * saves the keyword, fills the box and shows NewPipeHelper results in the song list. Both network
 * calls run through background and are held as Disposables, so a newer request or onDestroy
 * cancels the older one.
 */
package com.cyvotec.freemusicplayer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.LoadState;
import com.cyvotec.freemusicplayer.adapter.MusicItemListener;
import com.cyvotec.freemusicplayer.adapter.MusicListAdapter;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.SearchRecord;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.util.Constants;
import com.cyvotec.freemusicplayer.util.FirebaseUtil;
import com.cyvotec.freemusicplayer.util.NewPipeHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * Search: history (delete one or all) while the box is empty, suggestions while typing, and the
 * found songs in the song list.
 */
public class SearchActivity extends BaseActivity {
    /**
     * One OkHttp client serves every instance, so its connection pool and threads are reused
     * between requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private EditText mEtSearch;
    private View mHistoryHead;
    private RecyclerView mRvWords;
    private RecyclerView mRvResult;
    private final WordAdapter mWordAdapter = new WordAdapter();
    private MusicListAdapter mResultAdapter;
    private Disposable mSuggestTask;
    private Disposable mSearchTask;
    /**
     * True only while search writes the box itself, so the TextWatcher does not treat that write
     * as typing and replace the results with suggestions.
     */
    private boolean mSettingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch = findViewById(R.id.et_search);
        mHistoryHead = findViewById(R.id.rl_history_head);
        mRvWords = findViewById(R.id.rv_words);
        mRvResult = findViewById(R.id.rv_result);
        mRvWords.setLayoutManager(new LinearLayoutManager(this));
        mRvWords.setAdapter(mWordAdapter);
        mResultAdapter = new MusicListAdapter(this, new ArrayList<MusicBean>(), new MusicItemListener(this));
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mRvResult.setAdapter(mResultAdapter);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString());
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing deletes every record, then reloading from the database shows the
                // now-empty history.
                DBHelper.deleteAllSearchRecords();
                showHistory();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                // Returning true consumes every editor action, so the keyboard does not run its
                // own action after the search.
                return true;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as empty and shows the
                // history.
                if (!mSettingText) {
                    suggest(s.toString().trim());
                }
            }
        });
        showHistory();
    }

    private void showHistory() {
        List<String> words = new ArrayList<>();
        // History is reloaded from the database on each call, in the order DBHelper returns it, so
        // it picks up the keywords saved by search and the rows deleted by the delete buttons.
        for (SearchRecord record : DBHelper.getAllSearchRecords()) {
            words.add(record.getKeyword());
        }
        showWords(words, true);
    }

    /**
     * This is the single place that shows the word list. history decides whether the clear-all
     * header and each row's delete button appear, since suggestions can't be deleted.
     */
    private void showWords(List<String> words, boolean history) {
        mRvResult.setVisibility(View.GONE);
        mRvWords.setVisibility(View.VISIBLE);
        mHistoryHead.setVisibility(history ? View.VISIBLE : View.GONE);
        mWordAdapter.words = words;
        mWordAdapter.history = history;
        mWordAdapter.notifyDataSetChanged();
    }

    private void suggest(final String text) {
        // Cancelling the previous request first means a slow answer for an earlier keystroke can't
        // overwrite the suggestions for the current text.
        if (mSuggestTask != null) {
            mSuggestTask.dispose();
        }
        if (text.isEmpty()) {
            showHistory();
            return;
        }
        mSuggestTask = background(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Request request = new Request.Builder().url(Constants.SEARCH_SUGGEST + URLEncoder.encode(text, "UTF-8")).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    // JSONP: window.google.ac.h(["text",[["suggestion",0,..],..],{..}])
                    String body = response.body().string();
                    // Takes everything from the first '[' to the last ']' to strip the JSONP
                    // wrapper. It then takes element 1, the array of suggestion entries, and the
                    // first element of each entry. For ["ab",[["abc",0],["abd",0]],{}] that yields
                    // abc and abd.
                    JSONArray items = new JSONArray(body.substring(body.indexOf('['), body.lastIndexOf(']') + 1)).getJSONArray(1);
                    List<String> words = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        words.add(items.getJSONArray(i).getString(0));
                    }
                    return words;
                }
            }
        }).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> words) {
                showWords(words, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed request leaves the word list showing, but empty and without the history
                // header.
                showWords(new ArrayList<String>(), false);
            }
        });
    }

    /**
     * Runs the task off the main thread; a task cancelled mid-way (its IO interrupted) reports nothing.
     */
    private static <T> Observable<T> background(final Callable<T> task) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    emitter.onNext(task.call());
                    emitter.onComplete();
                } catch (Exception e) {
                    // tryOnError drops the error once the subscriber is disposed, instead of
                    // passing it to RxJavaPlugins, whose default handler would crash the app for
                    // an undeliverable error.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void search(String keyword) {
        final String query = keyword.trim();
        // A blank keyword does nothing: no record is saved, no event is logged and the current
        // view stays.
        if (query.isEmpty()) {
            return;
        }
        // Both tasks are cancelled: a pending suggestion would otherwise reopen the word list over
        // the results, and an older search would overwrite them.
        if (mSuggestTask != null) {
            mSuggestTask.dispose();
        }
        if (mSearchTask != null) {
            mSearchTask.dispose();
        }
        // setText fires the TextWatcher synchronously, so the flag is set around it; the cursor is
        // then moved to the end of the trimmed text.
        mSettingText = true;
        mEtSearch.setText(query);
        mEtSearch.setSelection(query.length());
        mSettingText = false;
        DBHelper.saveSearchRecord(query);
        FirebaseUtil.addSearchEvent(query);
        mRvWords.setVisibility(View.GONE);
        mHistoryHead.setVisibility(View.GONE);
        mRvResult.setVisibility(View.VISIBLE);
        // The old results are cleared and the loading state shown before the request starts; on
        // failure the list stays empty and shows the error state.
        mResultAdapter.setData(new ArrayList<MusicBean>());
        mResultAdapter.setLoadState(LoadState.LOADING);
        mSearchTask = background(new Callable<List<MusicBean>>() {
            @Override
            public List<MusicBean> call() throws Exception {
                return NewPipeHelper.search(query);
            }
        }).subscribe(new Consumer<List<MusicBean>>() {
            @Override
            public void accept(List<MusicBean> songs) {
                mResultAdapter.setData(songs);
                mResultAdapter.setLoadState(LoadState.LOAD_END);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mResultAdapter.setLoadState(LoadState.LOAD_ERROR);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the callbacks from touching this activity's views after it is destroyed.
        if (mSuggestTask != null) {
            mSuggestTask.dispose();
        }
        if (mSearchTask != null) {
            mSearchTask.dispose();
        }
    }

    private class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Both fields are set by showWords just before notifyDataSetChanged; the list is held as
         * passed, not copied.
         */
        List<String> words = new ArrayList<>();
        boolean history;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_word, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String word = words.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(word);
            View delete = holder.itemView.findViewById(R.id.tv_delete);
            // The delete button's visibility and listener are set on every bind, since a recycled
            // row may have been a history row.
            delete.setVisibility(history ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by keyword, then reloads the whole history rather than removing one
                    // row.
                    DBHelper.deleteSearchRecord(word);
                    showHistory();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(word);
                }
            });
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }
}
