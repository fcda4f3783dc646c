/*
 * Holds one shared list of HintState items with a cursor into it, reached through getInstance.
 * setItems replaces the list, takes the title from the first item's details and puts the cursor
 * back at 0. next moves the cursor one step while another item remains, and getCurrent returns the
 * item under it. Every change and several reads hold the lock object.
 */
package com.tordanex.tamilrecipes.playlist;

import com.tordanex.tamilrecipes.model.HintState;

import java.util.ArrayList;
import java.util.List;

public class PlaylistManager {

    private static PlaylistManager instance;
    private final Object lock = new Object();

    private String title;
    private  int index;
    private List<HintState> items;

    /**
     * Creates the instance on the first call and returns that same one on each later call.
     */
    public static PlaylistManager getInstance() {
        if (instance == null)
            instance = new PlaylistManager();

        return instance;
    }

    protected PlaylistManager() {
        reset();
    }

    private void reset() {
        synchronized (lock) {
            title = null;
            items = new ArrayList<>();
            index = 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public HintState getCurrent() {
        synchronized (lock) {
            if (items == null || items.isEmpty())
                return null;
            else
                return items.get(index);
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Counts the items whose status reports valid; an empty list gives 0.
     */
    public int countValid() {
        synchronized (lock) {
            int count = 0;
            for (HintState hintState : items) {
                if (hintState.getStatus().isValid())
                    count++;
            }
            return count;
        }
    }

    public int size() {
        return items.size();
    }

    public boolean hasNext() {
        synchronized (lock) {
            // True only while the cursor is before the last item: with 3 items, index 0 and 1 give
            // true, and index 2 gives false.
            return !(items == null || items.isEmpty()) && (index < items.size() - 1);
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return items == null || items.isEmpty();
        }
    }

    public boolean next() {
        synchronized (lock) {
            // hasNext takes the same lock again, which Java allows because the thread holding a
            // monitor may enter it again.
            if (hasNext()) {
                index++;
                return true;
            } else
                return false;
        }
    }

    public void clear() {
        synchronized (lock) {
            if (items != null)
                items.clear();
            else
                items = new ArrayList<>();
            index = 0;
        }
    }

    public void setItems(List<HintState> items) {
        synchronized (lock) {
            if  (items != null && !items.isEmpty())
                title = items.get(0).getDetails().getSecond();
            else
                title = null;
            // Copied, so later changes to the caller's list do not reach this one. A new list
            // starts at its first item.
            this.items = new ArrayList<>(items);
            index = 0;
        }
    }

}
