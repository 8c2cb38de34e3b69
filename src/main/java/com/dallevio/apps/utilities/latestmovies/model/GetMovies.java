/*
 * Reads movie data from Firebase Realtime Database and writes votes, returning each result through
 * a callback interface instead of a return value. Each reader builds a ValueEventListener and
 * attaches it for a single value event on a path formatted from FirebaseHelper templates. Four of
 * the five readers also start a 20-second Timer that reports failure if no callback has set their
 * shared loaded flag by then. The two list readers page through sorted children using the last key
 * and sort value kept in the SingletonInAppBilling singleton, so each call continues where the
 * previous one stopped. setVote records the vote in preferences first, then adjusts the like and
 * dislike counts in a transaction and rewrites the negated net score used for ranking.
 */
package com.dallevio.apps.utilities.latestmovies.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGameByTotalVotes;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGamesList;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Static methods only; the class keeps no state, and all paging cursors live in the singleton.
 */
public class GetMovies {
    /**
     * Loads one movie's details by id and marks whether it is in the saved list held in shared
     * preferences. An existing node gives success with the parsed model, a missing node gives
     * success with an empty model, and cancellation or the timeout gives failure with null.
     */
    public static void GetGamesById(final Context context, String id, final FinishGetGameDetails finishGetGameDetails) {

        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();
        // A one-element array lets the anonymous listener and the timer task share a mutable flag;
        // it tells the timeout whether a real answer already arrived.
        final boolean[] loaded = {false};

        ValueEventListener gamesDetailsListener;
        gamesDetailsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                MovieDescriptionModel movieDescriptionModel = new MovieDescriptionModel();
                String savedGame = "";
                // When nothing has been saved yet, the empty string is what the saved lookup
                // receives.
                if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
                    savedGame = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.savedGame), "");

                }
                // Set before the callback runs so the later timeout check stays silent.
                loaded[0] = true;


                if (snapshot.getValue() != null) {

                    MovieDescriptionModel mdm = snapshot.getValue(MovieDescriptionModel.class);
                    // The id is not among the stored fields, so it is copied from the node key
                    // before the saved lookup that needs it.
                    mdm.setId(snapshot.getKey());
                    mdm.setSaved(Utilities.haveGameInPreferences(context, savedGame, mdm.getId()));
                    finishGetGameDetails.GetGameDetails(true, mdm);
                } else {
                    finishGetGameDetails.GetGameDetails(true, movieDescriptionModel);
                }
            }//ondata

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                loaded[0] = true;
                finishGetGameDetails.GetGameDetails(false, null);
            }
        };

        Query dataTransaction = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getMOVIES_PATH(), id)).getRef();
        // Keeps this location synced in the local cache, so later reads can be served from the
        // local copy.
        dataTransaction.keepSynced(true);
        dataTransaction.addListenerForSingleValueEvent(gamesDetailsListener);

        // Report a failure if no data has arrived after 20 seconds
        final Timer timer = new Timer();
        // The timer runs once, cancels itself to end its background thread, then posts the check
        // to the UI thread, where Firebase also delivers listener callbacks, so the flag is read
        // on the thread that sets it.
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!loaded[0])
                            finishGetGameDetails.GetGameDetails(false, null);
                    }
                });
            }
        }, 20000);
    }


    /**
     * Same lookup as GetGamesById but without a Context: the parsed model keeps whatever id and
     * saved state the stored data gives it, with no key copy and no preferences check.
     */
    public static void GetGamesDetailsById(String id, final FinishGetGameDetails finishGetGameDetails) {


        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();
        final boolean[] loaded = {false};
        ValueEventListener gamesDetailsListener;
        gamesDetailsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                MovieDescriptionModel movieDescriptionModel = new MovieDescriptionModel();
                loaded[0] = true;


                if (snapshot.getValue() != null) {
                    MovieDescriptionModel mdm = snapshot.getValue(MovieDescriptionModel.class);


                    finishGetGameDetails.GetGameDetails(true, mdm);
                } else {
                    finishGetGameDetails.GetGameDetails(true, movieDescriptionModel);
                }
            }//ondata

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                loaded[0] = true;
                finishGetGameDetails.GetGameDetails(false, null);
            }
        };


        Query dataTransaction = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getMOVIES_PATH(), id)).getRef();
        dataTransaction.keepSynced(true);
        dataTransaction.addListenerForSingleValueEvent(gamesDetailsListener);

        // Report a failure if no data has arrived after 20 seconds
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!loaded[0])
                            finishGetGameDetails.GetGameDetails(false, null);
                    }
                });
            }
        }, 20000);
    }


    /**
     * Fetches the next page of the total-votes list ordered by each entry's "v" score. Each
     * returned entry is tagged with its key, and the last entry processed becomes the paging
     * cursor for the next call.
     */
    public static void GetGamesTotalVotes(final FinishGetGameByTotalVotes finishGetGameByTotalVotes) {


        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();
        final boolean[] loaded = {false};
        ValueEventListener gamesDetailsListener;
        gamesDetailsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                loaded[0] = true;
                if (snapshot != null) {
                    List<TotalVoteGameModel> listAux
                            = new ArrayList<TotalVoteGameModel>();

                    // A parse failure ends the loop, but the entries gathered up to that point are
                    // still reported as a success.
                    try {
                        for (DataSnapshot post : snapshot.getChildren()) {

                            // A resumed query starts at the previous cursor inclusively, so its
                            // first child repeats the last item of the prior page; comparing keys
                            // with the stored id drops that repeat. Keys are parsed as integers
                            // here.
                            if (SingletonInAppBilling.Instance().getLastTopId() != Integer.valueOf(post.getKey())) {

                                TotalVoteGameModel totalVoteGame = post.getValue(TotalVoteGameModel.class);
                                totalVoteGame.setKey(post.getKey());
                                // Updating the cursor on each kept child leaves it at the last
                                // child, e.g. children with keys 7, 3, 9 leave id 9 and that
                                // child's v.
                                SingletonInAppBilling.Instance().setLastTopId(Integer.parseInt(post.getKey()));
                                SingletonInAppBilling.Instance().setLastTopValue(totalVoteGame.getV());

                                listAux.add(totalVoteGame);


                            }

                        }
                    } catch (Exception ex) {
                        Log.d("error", "Error: " + ex.getMessage());
                    }


                    finishGetGameByTotalVotes.GetTotalVotes(true, listAux);
                } else
                    finishGetGameByTotalVotes.GetTotalVotes(true, null);

            }//ondata

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                loaded[0] = true;
                finishGetGameByTotalVotes.GetTotalVotes(false, null);
            }
        };

        Query dataTransaction;
        String path = FirebaseHelper.getInstance().getGAME_TOTAL_VOTES_PATH();
        // A stored id of 0 means no page has been read yet, so the query starts from the lowest v.
        if (SingletonInAppBilling.Instance().getLastTopId() == 0)
            dataTransaction = firebaseHelper.getDataReference(path).getRef().orderByChild("v").limitToFirst(SingletonInAppBilling.Instance().getLimitItemsTop());

        else {

            // Passing both the value and the key to startAt resumes at the exact last child even
            // when several children share the same v.
            dataTransaction = firebaseHelper.getDataReference(path).getRef()
                    .orderByChild("v").startAt(SingletonInAppBilling.Instance().getLastTopValue(), String.valueOf(SingletonInAppBilling.Instance().getLastTopId())).limitToFirst(SingletonInAppBilling.Instance().getLimitItemsTop());
        }

        dataTransaction.keepSynced(true);
        dataTransaction.addListenerForSingleValueEvent(gamesDetailsListener);

        // Report a failure if no data has arrived after 20 seconds
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!loaded[0])
                            finishGetGameByTotalVotes.GetTotalVotes(false, null);
                    }
                });
            }
        }, 20000);
    }

    /**
     * Reads one page of movies under a path built from the type and value filter, ordered by
     * release_date, and reports them as MoviesModel items with their saved state. An empty node
     * gives success with an empty list; cancellation and the timeout give failure with an empty
     * list, never null.
     */
    public static void GetMoviesByFilter(final Context context, String type, String value, final FinishGetGamesList finishGetGameFilter) {

        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();
        final boolean[] loaded = {false};

        ValueEventListener gamesDetailsListener;


        gamesDetailsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                List<MoviesModel> listAux
                        = new ArrayList<MoviesModel>();

                loaded[0] = true;
                if (snapshot.getValue() != null) {

                    if (snapshot.getValue() != null) {
                        String savedGame = "";
                        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
                            savedGame = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.savedGame), "");

                        }

                        MoviesModel gameApp = null;
                        for (DataSnapshot post : snapshot.getChildren()) {
                            // Each child whose key differs from the stored cursor id is parsed
                            // into a fresh model.
                            if (post != null)

                                if (post.getKey().compareTo(String.valueOf(SingletonInAppBilling.Instance().getLastNewReleaseId())) != 0) {
                                    gameApp = post.getValue(MoviesModel.class);

                                    // The cursor id moves to each parsed child, so after the loop
                                    // it points at the last one.
                                    SingletonInAppBilling.Instance().setLastNewReleaseId(Integer.parseInt(post.getKey()));
                                    // A negative release_date becomes the cursor value, cast to
                                    // int, and is then shown as positive, e.g. -42 gives cursor
                                    // -42 and release date 42. A non-negative date leaves the
                                    // cursor value unchanged.
                                    if (gameApp.getRelease_date() < 0) {
                                        SingletonInAppBilling.Instance().setLastNewReleaseValue((int) gameApp.getRelease_date());
                                        gameApp.setRelease_date(gameApp.getRelease_date() * -1);
                                    }
                                    // Every "c" character is removed from the key before it serves
                                    // as the movie key for the saved lookup.
                                    gameApp.setKeyFirebase(post.getKey().replace("c", ""));
                                    // With nothing saved the lookup is skipped and isSaved keeps
                                    // its default false.
                                    if (!savedGame.isEmpty()) {
                                        gameApp.setSaved(Utilities.haveGameInPreferences(context, savedGame, gameApp.getKeyFirebase()));
                                    }
                                }
                            if (gameApp != null)
                                listAux.add(gameApp);
                        }//for each
                    }
                    finishGetGameFilter.getGame(true, listAux);
                } else {
                    List<MoviesModel> listAux2
                            = new ArrayList<>();

                    finishGetGameFilter.getGame(true, listAux2);
                }


            }//ondata

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                loaded[0] = true;
                List<MoviesModel> listAux2
                        = new ArrayList<>();

                finishGetGameFilter.getGame(false, listAux2);
            }
        };
        Query dataTransaction;
        String path = FirebaseHelper.getInstance().getGAME_FILTER_PATH();


        path = String.format(path, type, value);


        // Id 0 marks the first page, read from the lowest release_date.
        if (SingletonInAppBilling.Instance().getLastNewReleaseId() == 0)
        {
            dataTransaction = firebaseHelper.getDataReference(path).getRef().orderByChild("release_date").limitToFirst(SingletonInAppBilling.Instance().getLimitItemsTop());
        } else {

            // startAt is inclusive, so one extra child is requested to make up for the repeated
            // boundary child skipped in the listener.
            dataTransaction = firebaseHelper.getDataReference(path).getRef()
                    .orderByChild("release_date").startAt(SingletonInAppBilling.Instance().getLastNewReleaseValue(), String.valueOf(SingletonInAppBilling.Instance().getLastNewReleaseId())).limitToFirst(SingletonInAppBilling.Instance().getLimitItemsTop() + 1);
        }

        dataTransaction.keepSynced(true);
        dataTransaction.addListenerForSingleValueEvent(gamesDetailsListener);

        // Report a failure if no data has arrived after 20 seconds
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {

                timer.cancel();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!loaded[0]) {
                            List<MoviesModel> listAux2
                                    = new ArrayList<>();
                            finishGetGameFilter.getGame(false, listAux2);
                        }
                    }
                });
            }
        }, 20000);

    }


    /**
     * Reads the like and dislike counts for one movie key. A missing counter counts as 0; a
     * missing node or cancellation reports failure with zeros. Unlike the readers above, this one
     * has no timeout.
     */
    public static void GetVotesByGame(final String gameKey, final FinishGetVotes finishGetVotes) {


        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();

        ValueEventListener gamesVotesListener;
        gamesVotesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                int dislikes = 0, likes = 0;
                if (snapshot.getValue() != null) {
                    Map<String, Object> votesObj = (Map<String, Object>) snapshot.getValue();
                    // Firebase returns stored numbers as Long, so each is converted through its
                    // string form before parsing to int.
                    dislikes = votesObj.containsKey("dislikes") ? Integer.parseInt(String.valueOf(votesObj.get("dislikes"))) : 0;
                    likes = votesObj.containsKey("likes") ? Integer.valueOf(String.valueOf(votesObj.get("likes"))) : 0;
                    finishGetVotes.GetVotes(gameKey, true, likes, dislikes);
                } else {
                    finishGetVotes.GetVotes(gameKey, false, 0, 0);
                }
            }//ondata

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                finishGetVotes.GetVotes(gameKey, false, 0, 0);
            }
        };


        Query dataTransaction = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_VOTES_PATH(), gameKey)).getRef();
        dataTransaction.keepSynced(true);
        dataTransaction.addListenerForSingleValueEvent(gamesVotesListener);
    }


    /**
     * Records a like or dislike for one movie. Preferences are updated first, and the returned
     * code tells what the previous vote was, which the transaction must undo.
     */
    public static void setVote(final MyVoteGame myVoteGame, final Context context, final FinishAction finishAction) {
        final String key = myVoteGame.getKeyGame();
        final int lastValue = myVoteGame.getMyVote();
        final boolean[] hadVote = {false};
        final boolean[] hadLike = {false};
        int res = Utilities.saveVoteGamePreferences(context, myVoteGame);

        // Codes 1 and 2 mean a vote already existed; code 1 means it was a like, so code 2 leads
        // to a dislike being removed.
        switch (res) {
            case 1:
            case 2:
                hadVote[0] = true;
                break;
        }
        switch (res) {
            case 1:
                hadLike[0] = true;
                break;
        }


        FirebaseHelper firebaseHelper = SingletonInAppBilling.Instance().getFirebaseHelper();


        Query dataTransaction = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_VOTES_PATH(), key)).getRef();
        dataTransaction.keepSynced(true);
        // runTransaction may call doTransaction more than once with fresher data, so the handler
        // derives the new counts only from mutableData and the captured values.
        dataTransaction.getRef().runTransaction(new Transaction.Handler() {

            @Override
            @NonNull
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                VotesModel votesModel;

                // An absent votes node starts from zero likes and zero dislikes.
                if (mutableData.getValue() == null) {

                    votesModel = new VotesModel();
                    votesModel.setDislikes(0);
                    votesModel.setLikes(0);
                } else {
                    votesModel = mutableData.getValue(VotesModel.class);
                }

                // The previous vote is removed before the new one is added, e.g. likes 5, dislikes
                // 2, previous like, new vote 2 gives likes 4 and dislikes 3.
                if (hadVote[0]) {
                    if (hadLike[0])
                        votesModel.setLikes(votesModel.getLikes() - 1);
                    else
                        votesModel.setDislikes(votesModel.getDislikes() - 1);
                }
                // Vote 1 adds a like and 2 a dislike; any other value adds nothing, so the old
                // vote is only removed.
                switch (lastValue) {
                    case 1:
                        votesModel.setLikes(votesModel.getLikes() + 1);

                        break;
                    case 2:
                        votesModel.setDislikes(votesModel.getDislikes() + 1);

                        break;
                }


                // Set value and report transaction success
                mutableData.setValue(votesModel);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot dataSnapshot) {

                // A failed transaction brings an error and no snapshot: the vote was not recorded.
                if (databaseError != null || dataSnapshot == null) {
                    finishAction.finish(false);
                    return;
                }
                // The snapshot holds the committed counts, which the ranking score is computed
                // from.
                VotesModel vm = dataSnapshot.getValue(VotesModel.class);


                String path = FirebaseHelper.getInstance().getGAME_TOTAL_VOTES_PATH();
                // The net score is negated so the ascending "v" order used by GetGamesTotalVotes
                // lists the best-liked movie first, e.g. likes 4 and dislikes 3 give -1, ranked
                // ahead of 0.
                double res= (vm.getLikes()-vm.getDislikes())*-1;
                Map<String, Object> taskMap = new HashMap<String, Object>();

                taskMap.put("v", res);

                // Only the "v" child under this key is written; other children of the total-votes
                // entry stay as they are.
                firebaseHelper.getDataReference(path).child(key).getRef().updateChildren(taskMap);


                // The total-votes update is not awaited.
                finishAction.finish(true);
            }
        });
    }

}
