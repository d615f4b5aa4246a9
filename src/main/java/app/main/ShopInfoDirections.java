/*
 * Builds the navigation action to the shop info destination from a shop info URL, an optional
 * similar-product URL and a user id. create only forwards to the ShopInfoAction constructor, which
 * checks and stores the three values in a map. getArguments copies them into a Bundle, and the
 * getters, equals, hashCode and toString read the same map.
 */
package app.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.lannelor.R;

public class ShopInfoDirections {
    /**
     * Validates nothing itself, so a null shopInfoUrl fails in the constructor with
     * IllegalArgumentException.
     */
    public static ShopInfoAction create(String shopInfoUrl,
            String similarProductUrl, long userId) {
        return new ShopInfoAction(shopInfoUrl, similarProductUrl, userId);
    }

    public static class ShopInfoAction implements NavDirections {
        /**
         * Public and mutable. After construction it holds all three keys, with userId as a boxed
         * Long.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ShopInfoAction(String shopInfoUrl, String similarProductUrl,
                long userId) {
            if (shopInfoUrl == null) {
                throw new IllegalArgumentException("Argument \"shopInfoUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shopInfoUrl", shopInfoUrl);
            // Null is accepted here and kept as a present key, so the Bundle receives a null
            // string for it.
            this.arguments.put("similarProductUrl", similarProductUrl);
            // Autoboxed to Long, and getArguments and getUserId cast it back and unbox it.
            this.arguments.put("userId", userId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each key is copied only when present, and in a map filled by the constructor all
            // three always are.
            if (this.arguments.containsKey("shopInfoUrl")) {
                String shopInfoUrl = (String) this.arguments.get("shopInfoUrl");
                __outBundle.putString("shopInfoUrl", shopInfoUrl);
            }
            if (this.arguments.containsKey("similarProductUrl")) {
                String similarProductUrl = (String) this.arguments.get("similarProductUrl");
                __outBundle.putString("similarProductUrl", similarProductUrl);
            }
            if (this.arguments.containsKey("userId")) {
                long userId = (Long) this.arguments.get("userId");
                __outBundle.putLong("userId", userId);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public String getShopInfoUrl() {
            return (String) this.arguments.get("shopInfoUrl");
        }

        @SuppressWarnings("unchecked")
        public String getSimilarProductUrl() {
            return (String) this.arguments.get("similarProductUrl");
        }

        @SuppressWarnings("unchecked")
        public long getUserId() {
            // Unboxing would throw NullPointerException for a missing or null entry, and the
            // constructor always stores a value.
            return (Long) this.arguments.get("userId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ShopInfoAction.class != object.getClass()) {
                return false;
            }
            ShopInfoAction that = (ShopInfoAction) object;
            if (this.arguments.containsKey("shopInfoUrl") != that.arguments.containsKey("shopInfoUrl")) {
                return false;
            }
            if (getShopInfoUrl() != null ? !getShopInfoUrl().equals(that.getShopInfoUrl()) : that.getShopInfoUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("similarProductUrl") != that.arguments.containsKey("similarProductUrl")) {
                return false;
            }
            if (getSimilarProductUrl() != null ? !getSimilarProductUrl().equals(that.getSimilarProductUrl()) : that.getSimilarProductUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
                return false;
            }
            // Compared as primitive longs, so equal values held in different Long objects still
            // match.
            if (getUserId() != that.getUserId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_shopInfo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getShopInfoUrl() != null ? getShopInfoUrl().hashCode() : 0);
            result = 31 * result + (getSimilarProductUrl() != null ? getSimilarProductUrl().hashCode() : 0);
            // Folds the high 32 bits into the low ones: userId 0x100000005 gives 5 ^ 1 = 4.
            result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            // Mirrors the argument map, printing null for a similar-product URL that was passed as
            // null.
            return "ActionGlobalShopInfo(actionId=" + getActionId() + "){"
                    + "shopInfoUrl=" + getShopInfoUrl()
                    + ", similarProductUrl=" + getSimilarProductUrl()
                    + ", userId=" + getUserId()
                    + "}";
        }
    }
}
