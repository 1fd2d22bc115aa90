/*
 * Clears the activity's rewardedAd in both b and a; a then sends a new request whose
 * AdLoaderCallback stores the result and attaches a fresh instance of this class, so each a starts
 * the next round.
 */
package app.game.listeners;

public class AdLoadCallback extends c.b.b.b.a.k {
    public final AdLoaderCallback owner;

    public AdLoadCallback(AdLoaderCallback owner){
        this.owner = owner;
    }

    @Override
    public void b(c.b.b.b.a.a_2 adError) {
        owner.activity.rewardedAd = null;
    }

    @Override
    public void c() { }

    @Override
    public void a() {
        owner.activity.rewardedAd = null;
        // load the next rewarded ad
        String adUnitId = owner.activity.adUnitId;
        c.b.b.b.a.e_2.a_2 requestBuilder = new c.b.b.b.a.e_2.a_2();
        c.b.b.b.a.x.a_2.a(owner.activity, adUnitId, new c.b.b.b.a.e_2(requestBuilder), new AdLoaderCallback(owner.activity));
    }
}
