// Stand-in for the HUAWEI game server's player API. By default it answers for a signed-in,
// real-named adult (PLAYER_ID) with no play time today. GAMEBEGIN opens a transaction whose id is
// returned as {"transactionId": ...}; GAMEEND closes the transaction given as its event id;
// getPlayerExtraInfo answers only for an open transaction. Every submitted event is kept in order.
// Only the static test hooks below change the answers; reset() restores the defaults.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayersClient {
    public static final String PLAYER_ID = "stand-in-player-1";
    public static final String GAMEBEGIN = "GAMEBEGIN";
    public static final String GAMEEND = "GAMEEND";
    public static final int STATUS_NOT_SIGNED_IN = 7018;
    public static final int STATUS_INVALID_REQUEST = 7020;
    public static final int STATUS_UNKNOWN_TRANSACTION = 7022;

    /** One call to submitPlayerEvent, as it was sent. */
    public static class SubmittedEvent {
        public final String playerId;
        public final String eventId;
        public final String eventType;

        SubmittedEvent(String playerId, String eventId, String eventType) {
            this.playerId = playerId;
            this.eventId = eventId;
            this.eventType = eventType;
        }

        @Override
        public String toString() {
            return eventType + " " + playerId + " " + eventId;
        }
    }

    /**
     * These answers are static and shared by every client, unlike HMS, which asks the game server
     * on each call.
     */
    private static boolean signedIn;
    private static boolean realName;
    private static boolean adult;
    private static int minutesPlayed;
    private static int submitFailureStatus;
    private static final List<SubmittedEvent> events = new ArrayList<SubmittedEvent>();
    private static final Set<String> openTransactions = new HashSet<String>();

    static {
        reset();
    }

    PlayersClient() {
    }

    // --- test hooks ---

    public static synchronized void reset() {
        signedIn = true;
        realName = true;
        adult = true;
        minutesPlayed = 0;
        submitFailureStatus = 0;
        events.clear();
        openTransactions.clear();
    }

    public static synchronized void setSignedIn(boolean value) {
        signedIn = value;
    }

    public static synchronized void setRealName(boolean value) {
        realName = value;
    }

    public static synchronized void setAdult(boolean value) {
        adult = value;
    }

    public static synchronized void setMinutesPlayed(int minutes) {
        minutesPlayed = minutes;
    }

    /** Makes every later submitPlayerEvent fail with ApiException(statusCode); 0 stops that. */
    public static synchronized void failSubmitPlayerEvent(int statusCode) {
        submitFailureStatus = statusCode;
    }

    public static synchronized List<SubmittedEvent> getSubmittedEvents() {
        return Collections.unmodifiableList(new ArrayList<SubmittedEvent>(events));
    }

    // --- service ---

    public Task<Player> getCurrentPlayer() {
        synchronized (PlayersClient.class) {
            if (!signedIn) {
                return Task.forException(new ApiException(STATUS_NOT_SIGNED_IN));
            }
            return Task.forResult(new Player(PLAYER_ID));
        }
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        synchronized (PlayersClient.class) {
            events.add(new SubmittedEvent(playerId, eventId, eventType));
            if (submitFailureStatus != 0) {
                return Task.forException(new ApiException(submitFailureStatus));
            }
            if (!signedIn) {
                return Task.forException(new ApiException(STATUS_NOT_SIGNED_IN));
            }
            if (!PLAYER_ID.equals(playerId) || eventId == null || eventId.isEmpty()) {
                return Task.forException(new ApiException(STATUS_INVALID_REQUEST));
            }
            String transactionId;
            if (GAMEBEGIN.equals(eventType)) {
                transactionId = UUID.randomUUID().toString();
                openTransactions.add(transactionId);
            } else if (GAMEEND.equals(eventType)) {
                if (!openTransactions.remove(eventId)) {
                    return Task.forException(new ApiException(STATUS_UNKNOWN_TRANSACTION));
                }
                transactionId = eventId;
            } else {
                return Task.forException(new ApiException(STATUS_INVALID_REQUEST));
            }
            try {
                return Task.forResult(new JSONObject().put("transactionId", transactionId).toString());
            } catch (JSONException e) {
                return Task.forException(e);
            }
        }
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        synchronized (PlayersClient.class) {
            if (!signedIn) {
                return Task.forException(new ApiException(STATUS_NOT_SIGNED_IN));
            }
            if (transactionId == null || !openTransactions.contains(transactionId)) {
                return Task.forException(new ApiException(STATUS_UNKNOWN_TRANSACTION));
            }
            return Task.forResult(new PlayerExtraInfo(realName, adult, PLAYER_ID, minutesPlayed));
        }
    }
}
