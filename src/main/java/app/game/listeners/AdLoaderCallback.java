/*
 * Receives the outcome of a request: a clears activity.rewardedAd, while b casts the object to
 * c.b.b.b.a.x.a_2, stores it and attaches an AdLoadCallback that leads back here.
 */
package app.game.listeners;

import com.draratia.kinggame.MainActivity;

public class AdLoaderCallback extends c.b.b.b.a.x.b_2 {
    public final MainActivity activity;

    public AdLoaderCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.b.a.l loadAdError) {
        activity.rewardedAd = null;
    }

    @Override
    public void b(Object loaded) {
        c.b.b.b.a.x.a_2 ad = (c.b.b.b.a.x.a_2) loaded;
        activity.rewardedAd = ad;
        ad.b(new AdLoadCallback(this));
    }
}
