/*
 * Tracks one owner's image requests in a weak set, so unreferenced requests drop out, and keeps a
 * strong list of requests held back while paused. runRequest() begins a request, or while paused
 * clears it and parks it. pause() pauses the running requests and parks them. resume() begins
 * every request that is neither complete nor running and empties the parked list.
 */
package core;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The image requests of one owner (a RequestManager). While paused, requests are kept but not run;
 * restart() runs again every request that has not finished, e.g. after the network came back.
 */
public final class PendingRequests {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /** Requests that were to be run while paused; strong refs so they are not lost. */
    public final List<Request> waiting = new ArrayList<>();
    public boolean paused;

    /** Starts tracking the request and runs it, or keeps it for later while paused. */
    public void runRequest(Request request) {
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            request.clear();
            waiting.add(request);
        }
    }

    /** Stops tracking the request and clears it; true if it was tracked. */
    public boolean clearAndRemove(Request request) {
        if (request == null) {
            return false;
        }
        boolean removed = requests.remove(request);
        // Evaluated before the or, so the request also leaves the waiting list when the set
        // already removed it.
        removed = waiting.remove(request) || removed;
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public void pause() {
        paused = true;
        // Iterates over a copy, so the tracked set can change during the loop without a
        // ConcurrentModificationException.
        for (Request request : new ArrayList<>(requests)) {
            if (request.isRunning()) {
                request.pause();
                waiting.add(request);
            }
        }
    }

    public void resume() {
        paused = false;
        for (Request request : new ArrayList<>(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        waiting.clear();
    }

    /** Runs again every request that is neither complete nor cleared. */
    public void restart() {
        for (Request request : new ArrayList<>(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                // Cleared before beginning, so a partly loaded request starts again from scratch.
                request.clear();
                if (!paused) {
                    request.begin();
                } else {
                    waiting.add(request);
                }
            }
        }
    }
}
