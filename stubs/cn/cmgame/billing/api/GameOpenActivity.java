package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for China Mobile's billing open screen: a plain activity.
 */
public class GameOpenActivity extends Activity {
}
