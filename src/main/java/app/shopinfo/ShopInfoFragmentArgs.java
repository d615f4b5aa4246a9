/*
 * Holds the three navigation arguments for the shop info screen (shopInfoUrl, similarProductUrl
 * and userId) in a string-keyed map. fromBundle fills the map and requires all three keys. It
 * rejects a null shopInfoUrl but accepts a null similarProductUrl. The getters, equals, hashCode
 * and toString all read back from the map.
 */
package app.shopinfo;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unchecked")
public class ShopInfoFragmentArgs implements NavArgs {
	public final HashMap arguments = new HashMap<>();

	public ShopInfoFragmentArgs() {
	}

	public static ShopInfoFragmentArgs fromBundle(Bundle bundle) {
		ShopInfoFragmentArgs __result = new ShopInfoFragmentArgs();
		// The class loader is set before reading, so parcelled values resolve against this app's
		// classes.
		bundle.setClassLoader(ShopInfoFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("shopInfoUrl")) {
			String shopInfoUrl;
			shopInfoUrl = bundle.getString("shopInfoUrl");
			if (shopInfoUrl == null) {
				throw new IllegalArgumentException("Argument \"shopInfoUrl\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("shopInfoUrl", shopInfoUrl);
		} else {
			throw new IllegalArgumentException("Required argument \"shopInfoUrl\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("similarProductUrl")) {
			String similarProductUrl;
			similarProductUrl = bundle.getString("similarProductUrl");
			__result.arguments.put("similarProductUrl", similarProductUrl);
		} else {
			throw new IllegalArgumentException("Required argument \"similarProductUrl\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("userId")) {
			long userId;
			// Once the key exists, Bundle.getLong returns 0 if the stored value is not a long.
			userId = bundle.getLong("userId");
			__result.arguments.put("userId", userId);
		} else {
			throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public String getShopInfoUrl() {
		return (String) arguments.get("shopInfoUrl");
	}

	@SuppressWarnings("unchecked")
	public String getSimilarProductUrl() {
		return (String) arguments.get("similarProductUrl");
	}

	@SuppressWarnings("unchecked")
	public long getUserId() {
		// This unboxes the stored Long, so the key must be present, which fromBundle guarantees.
		return (long) arguments.get("userId");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || ShopInfoFragmentArgs.class != object.getClass()) {
			return false;
		}
		ShopInfoFragmentArgs that = (ShopInfoFragmentArgs) object;
		// Key presence is compared first, so an absent key and a key mapped to null count as
		// different; values are then compared, with null equal to null.
		if (arguments.containsKey("shopInfoUrl") != that.arguments.containsKey("shopInfoUrl")) {
			return false;
		}
		if (getShopInfoUrl() != null ? !getShopInfoUrl().equals(that.getShopInfoUrl()) : that.getShopInfoUrl() != null) {
			return false;
		}
		if (arguments.containsKey("similarProductUrl") != that.arguments.containsKey("similarProductUrl")) {
			return false;
		}
		if (getSimilarProductUrl() != null ? !getSimilarProductUrl().equals(that.getSimilarProductUrl()) : that.getSimilarProductUrl() != null) {
			return false;
		}
		if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
			return false;
		}
		return getUserId() == that.getUserId();
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getShopInfoUrl() != null ? getShopInfoUrl().hashCode() : 0);
		result = 31 * result + (getSimilarProductUrl() != null ? getSimilarProductUrl().hashCode() : 0);
		// The 64-bit id is folded into an int by XOR of its high and low halves, as Long.hashCode
		// does; for example, userId 1 gives 1 ^ 0 = 1.
		result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "ShopInfoFragmentArgs{"
				+ "shopInfoUrl=" + getShopInfoUrl()
				+ ", similarProductUrl=" + getSimilarProductUrl()
				+ ", userId=" + getUserId()
				+ "}";
	}
}
