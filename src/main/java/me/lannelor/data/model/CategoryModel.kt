/*
 * Models a category tree that Gson fills from the categories key, and makes it Parcelable. The
 * outer model writes a count followed by each top-level category. Each category writes its plain
 * fields, then an optional parent id and an optional child list, and recurses into its children
 * through the same writeToParcel and CREATOR. Nullable values are stored as an int flag, 0 for
 * null and 1 for present, followed by the value. Reading mirrors writing field for field, so any
 * change to one order must also be made in the other.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryModel(
        @SerializedName("categories")
        val categories: List<LannelorCategory>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = object : Parcelable.Creator<CategoryModel> {
            override fun createFromParcel(parcel: Parcel): CategoryModel {
                // The leading int is the number of top-level categories written by writeToParcel;
                // a count of zero yields an empty list.
                val size = parcel.readInt()
                val categories = ArrayList<LannelorCategory>(size)
                for (i in 0 until size) {
                    categories.add(LannelorCategory.CREATOR.createFromParcel(parcel))
                }
                return CategoryModel(categories)

            }

            override fun newArray(size: Int): Array<CategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Hashes only the list, which matches the data class equality because that equality compares
     * only categories.
     */
    override fun hashCode(): Int {
        return categories.hashCode()
    }

    /**
     * representing a category in the API
     *
     */
    data class LannelorCategory(
            @SerializedName("id")
            val categoryId: Int,
            @SerializedName("title")
            val categoryTitle: String,
            @SerializedName("parent_category_id")
            val parentCategoryId: Int?,
            @SerializedName("parent_category_title")
            val parentCategoryTitle: String,
            @SerializedName("image")
            val image: String,
            @SerializedName("search_url")
            val searchUrl: String,
            var childCategories: List<LannelorCategory>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LannelorCategory> = object : Parcelable.Creator<LannelorCategory> {
                override fun createFromParcel(parcel: Parcel): LannelorCategory {
                    // Each nullable value is preceded by a flag. For example, a parent id of 7 is
                    // stored as 1 then 7, while a null parent id is stored as 0 alone.
                    return LannelorCategory(
                            categoryId = parcel.readInt(),
                            categoryTitle = parcel.readString()!!,
                            parentCategoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            parentCategoryTitle = parcel.readString()!!,
                            image = parcel.readString()!!,
                            searchUrl = parcel.readString()!!,
                            childCategories = if (parcel.readInt() == 0) null else ArrayList<LannelorCategory>().apply {
                                // After a 1 flag, the next int is the child count. A count of zero
                                // gives an empty but non-null list, so isLeaf returns true.
                                val childrenSize = parcel.readInt()
                                for (i in 0 until childrenSize) {
                                    // Children are read recursively through this same creator, in
                                    // the order they were written.
                                    add(CREATOR.createFromParcel(parcel))
                                }
                            }
                    )
                }

                override fun newArray(size: Int): Array<LannelorCategory?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * a category doesn't have a parent
         */
        fun isRoot(): Boolean = parentCategoryId == null

        /**
         * a category has an empty list of children
         */
        fun isLeaf(): Boolean = childCategories?.isEmpty() == true

        /**
         * a category has children and a parent
         */
        fun isNode(): Boolean = childCategories?.isNotEmpty() == true && parentCategoryId != null

        /**
         * Covers every constructor property, including the mutable childCategories, in line with
         * data class equality.
         */
        override fun hashCode(): Int {
            return java.util.Objects.hash(categoryId, categoryTitle, parentCategoryId, parentCategoryTitle, image, searchUrl, childCategories)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(categoryId)
            out.writeString(categoryTitle)
            if (parentCategoryId == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(parentCategoryId)
            }
            out.writeString(parentCategoryTitle)
            out.writeString(image)
            out.writeString(searchUrl)
            if (childCategories == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                // The size is written before the children so the reader knows how many recursive
                // reads to make.
                out.writeInt(childCategories!!.size)
                for (child in childCategories!!) {
                    // The flags are passed down unchanged to each child.
                    child.writeToParcel(out, flags)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A model with two root categories writes 2, then the full encoding of each category,
        // children included.
        out.writeInt(categories.size)
        for (child in categories) {
            child.writeToParcel(out, flags)
        }
    }
}
