/*
 * Keeps a process-wide list of RewardObserver instances in a static field. Presenters add
 * themselves on resume and remove themselves on pause, and notifyObservers calls each registered
 * observer in insertion order.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import java.util.ArrayList;

public class RewardObserverRegistry {
    private static ArrayList<RewardObserver> observers = new ArrayList<>();

    static void addObserver(RewardObserver observer) {
        // Ignores an observer that is already present, so repeated onResume calls register it
        // once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    static void removeObserver(RewardObserver observer) {
        observers.remove(observer);
    }

    public static void notifyObservers() {
        for (RewardObserver observer : observers) {
            observer.onRewardChanged();
        }
    }
}
