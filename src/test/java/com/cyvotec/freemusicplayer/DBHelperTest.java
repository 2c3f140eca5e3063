/*
 * Exercises DBHelper's folders, favorites, radio, play history and search records under
 * Robolectric. Each test builds entities with the small factories below and compares folder names
 * or video ids as strings, so a failure prints a readable list.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;

import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.database.local.bean.SearchRecord;
import com.cyvotec.freemusicplayer.module.MusicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Leaves ID unset, so any ID the tests compare is one that createUserFolder assigned.
     */
    private static Folder folder(String name, String type, String dbType, String uniqueId, String dbTypeId) {
        Folder f = new Folder();
        f.setFolder_name(name);
        f.setFolder_type(type);
        f.setDb_type(dbType);
        f.setUnique_id(uniqueId);
        f.setDb_type_id(dbTypeId);
        return f;
    }

    /**
     * Derives the title, channel and thumbnail from the id so a test can tell which song's fields
     * were stored; e.g. id h3 gives Th3, Ch3 and thh3.
     */
    private static MusicBean song(String id) {
        MusicBean b = new MusicBean();
        b.setVideoId(id);
        b.setTitle("T" + id);
        b.setChannelTitle("C" + id);
        b.setThumbnails("th" + id);
        b.setViewCount("9");
        return b;
    }

    private static List<String> names(List<Folder> folders) {
        List<String> n = new ArrayList<>();
        for (Folder f : folders) {
            n.add(f.getFolder_name());
        }
        return n;
    }

    private static List<String> ids(List<MusicBean> songs) {
        List<String> n = new ArrayList<>();
        for (MusicBean b : songs) {
            n.add(b.getVideoId());
        }
        return n;
    }

    @Test
    public void userFoldersWithOneNameAreTwoRows() {
        // Two user folders with the same name still get distinct IDs, so the name is not a key for
        // user folders.
        Folder a = DBHelper.createUserFolder(folder("Mix", "FOLDER_TYPE_USER", null, null, null));
        Folder b = DBHelper.createUserFolder(folder("Mix", "FOLDER_TYPE_USER", null, null, null));
        assertNotEquals(a.getID(), b.getID());
        assertEquals(2, DBHelper.getFoldersToManage().size());
    }

    @Test
    public void databaseAndYoutubeFoldersKeyOnUniqueId() {
        // Same type, db type, unique id and db type id: the second call returns the first folder's
        // ID, and its name Rock 2 replaces Rock.
        Folder g1 = DBHelper.createUserFolder(folder("Rock", "FOLDER_TYPE_DATABASE", "genres", "g", "d1"));
        Folder g2 = DBHelper.createUserFolder(folder("Rock 2", "FOLDER_TYPE_DATABASE", "genres", "g", "d1"));
        assertEquals(g1.getID(), g2.getID());
        // Changing only the db type id to d2 makes a separate folder, which is the Rock left in
        // the list.
        DBHelper.createUserFolder(folder("Rock", "FOLDER_TYPE_DATABASE", "genres", "g", "d2"));
        // The db type id differs between these two calls, yet the IDs match, so for YouTube
        // folders the unique id PL1 decides.
        Folder p1 = DBHelper.createUserFolder(folder("P", "FOLDER_TYPE_YOUTUBE", "playlist", "PL1", "x"));
        Folder p2 = DBHelper.createUserFolder(folder("P new", "FOLDER_TYPE_YOUTUBE", "playlist", "PL1", "y"));
        assertEquals(p1.getID(), p2.getID());
        List<String> n = names(DBHelper.getFoldersToManage());
        assertEquals(3, n.size());
        assertTrue(n.contains("Rock 2") && n.contains("Rock") && n.contains("P new"));
    }

    @Test
    public void favoritesRadioAndHistory() throws Exception {
        MusicBean a = song("a");
        DBHelper.saveToFavorite(a);
        DBHelper.saveToFavorite(song("b"));
        assertTrue(DBHelper.isFavoriteVideo(a));
        DBHelper.deleteFromFavorite(a);
        assertFalse(DBHelper.isFavoriteVideo(a));
        assertTrue(DBHelper.isFavoriteVideo(song("b")));

        // A station saved to radio is kept apart from favorites and is not reported as a favorite
        // video.
        MusicBean station = song("http://s/1");
        DBHelper.saveToFavRadio(station);
        assertTrue(DBHelper.isFavRadioVideo(station));
        assertFalse(DBHelper.isFavoriteVideo(station));
        DBHelper.deleteFromFavRadio(station);
        assertFalse(DBHelper.isFavRadioVideo(station));

        for (String id : new String[]{"h1", "h2", "h3", "h1"}) {
            DBHelper.saveToHistory(song(id));
            // The sleep gives each history save a distinct time, so the newest-first order below
            // is deterministic.
            Thread.sleep(3);
        }
        List<MusicBean> history = DBHelper.getVideoByFolder(DBHelper.getHistoryFolder());
        // Playing h1 again moves it to the top without a second row.
        assertEquals("[h1, h3, h2]", ids(history).toString());
        // Index 1 is h3, the second newest; its fields must equal the factory values for h3.
        MusicBean top = history.get(1);
        assertEquals("Th3", top.getTitle());
        assertEquals("Ch3", top.getChannelTitle());
        assertEquals("thh3", top.getThumbnails());
        assertEquals("9", top.getViewCount());
        // The history folder's thumbnail follows the most recently played song, h1.
        assertEquals("thh1", DBHelper.getHistoryFolder().getThumbnail());
    }

    @Test
    public void folderListsAndDelete() {
        Folder mine = DBHelper.createUserFolder(folder("Mine", "FOLDER_TYPE_USER", null, null, null));
        // The built-in folders are requested before listing; the add list then includes Favorites
        // and Radio but not History.
        DBHelper.getHistoryFolder();
        DBHelper.getFavoriteFolder();
        DBHelper.getFavRadioFolder();
        List<String> add = names(DBHelper.getFoldersToAddMusic());
        assertEquals(3, add.size());
        assertTrue(add.contains("Mine") && add.contains("Favorites ♥") && add.contains("Radio"));
        // The manage list holds only user-made folders, none of the built-in ones.
        assertEquals("[Mine]", names(DBHelper.getFoldersToManage()).toString());

        DBHelper.saveToFolder(song("x"), mine);
        DBHelper.saveToFolder(song("y"), mine);
        assertEquals(2, DBHelper.getVideoByFolder(mine).size());
        // Deleting a folder also removes its saved songs, so a later lookup by the same folder
        // object comes back empty.
        DBHelper.deleteFolder(mine);
        assertTrue(DBHelper.getFoldersToManage().isEmpty());
        assertTrue(DBHelper.getVideoByFolder(mine).isEmpty());
    }

    @Test
    public void searchRecords() {
        DBHelper.saveSearchRecord("rock");
        DBHelper.saveSearchRecord("jazz");
        // Saving rock a second time still leaves two keywords, since keyword is the SEARCH_RECORD
        // primary key.
        DBHelper.saveSearchRecord("rock");
        List<String> words = new ArrayList<>();
        for (SearchRecord r : DBHelper.getAllSearchRecords()) {
            words.add(r.getKeyword());
        }
        assertEquals(2, words.size());
        assertTrue(words.contains("rock") && words.contains("jazz"));
        // Removes only the rock row.
        DBHelper.deleteSearchRecord("rock");
        List<SearchRecord> left = DBHelper.getAllSearchRecords();
        assertEquals(1, left.size());
        assertEquals("jazz", left.get(0).getKeyword());
        DBHelper.deleteAllSearchRecords();
        assertTrue(DBHelper.getAllSearchRecords().isEmpty());
    }
}
