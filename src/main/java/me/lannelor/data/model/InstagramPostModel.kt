/*
 * Holds one post record (its media, the poster's profile and shop, and purchase details) that Gson
 * fills from JSON through the SerializedName keys and that Android components pass to each other
 * as a Parcelable. The primary constructor owns every stored property and gives defaults to the
 * optional ones. The many secondary constructors take longer and longer positional parameter lists
 * and forward them by name, leaving whatever they do not take to those defaults. writeToParcel and
 * the private Parcel constructor form one format: the same fields in the same order, with an int
 * presence flag before each nullable non-string value. The CREATOR companion connects that
 * constructor to the framework, and cardImageUrl picks a display image from three stored URLs.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only primary-constructor properties take part in the generated equals, hashCode, toString, copy
 * and componentN functions. postId and userId are val, so only copy can change them, while all
 * other properties are mutable. Gson reads profileImage from either "profile_img" or "profile_url"
 * and writes it back as "profile_img". With Gson's default naming, id, parentId, isStoredToServer
 * and isChildStoreToServer use their property names as JSON keys. Any property added here must
 * also be written in writeToParcel and read in the Parcel constructor at the same position, or
 * every later field will be misread.
 */
data class InstagramPostModel(
    @SerializedName("album")
    var album: List<InstagramAlbumModel>? = null,

    @SerializedName("buy_buttons")
    var buyButtons: List<BuyButton>? = null,

    @SerializedName("buy_button_dialog_opener")
    var buyButtonDialogOpener: BuyButton? = null,

    @SerializedName("similar_product_url")
    var similarProductUrl: String? = null,

    @SerializedName("shop_info_url")
    var shopInfoUrl: String? = null,

    @SerializedName("more_info_url")
    var moreInfoUrl: String? = null,

    var id: Int = 0,

    @SerializedName("post_id")
    val postId: String?,

    @SerializedName("user_id")
    val userId: Long?,

    var parentId: String?,

    @SerializedName("caption")
    var caption: String?,

    @SerializedName("media_type")
    var mediaType: MediaType?,

    @SerializedName("media_url")
    var mediaUrl: String?,

    @SerializedName("video_url")
    var videoUrl: String?,

    @SerializedName("permalink")
    var permalink: String?,

    @SerializedName("price")
    var price: String?,

    @SerializedName("likes")
    var likes: String?,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String?,

    @SerializedName("thumbnail_url2")
    var thumbnailUrl2: String?,

    @SerializedName("timestamp")
    var timestamp: String?,

    @SerializedName("username")
    var username: String?,

    @SerializedName(value = "profile_img", alternate = ["profile_url"])
    var profileImage: String? = null,

    @SerializedName("full_name")
    var fullName: String? = "",

    @SerializedName("shop_name")
    var shopName: String?,

    @SerializedName("telegram_url")
    var telegramUrl: String?,

    @SerializedName("whatsapp_url")
    var whatsapp_url: String?,

    @SerializedName("external_url")
    var externalUrl: String?,

    @SerializedName("phone_number")
    var phoneNumber: String?,

    @SerializedName("biography")
    var biography: String?,

    @SerializedName("is_verified")
    var isVerified: Boolean,

    @SerializedName("is_video")
    var isVideo: Boolean,

    @SerializedName("discover_method")
    var discoverMethod: String?,
    var isStoredToServer: Boolean = false,
    var isChildStoreToServer: Boolean = false,

    @SerializedName("create_at")
    var createAt: String? = null,

    @SerializedName("rank")
    var rank: Int? = null,

    @SerializedName("buy_button_text")
    var buyButtonText: String? = null,

    @SerializedName("category_name")
    var instagramCategoryName: String? = null,

    @SerializedName("price_detail")
    var priceDetails: List<PriceDetail>? = null,

    @SerializedName("shipping_cost")
    var shippingCost: String? = null,

    @SerializedName("discount")
    var discount: String? = null,

    ) : ISearchModel, Parcelable {

    // Narrowest overload: it takes only the fields that have no default, so album, buy buttons,
    // all extra URLs, profileImage, createAt, rank, price details, shippingCost and discount stay
    // null, fullName stays "", both server flags stay false and id is fixed at 0. No secondary
    // constructor matches these argument names, so the call goes straight to the primary one.
    // Positional callers must follow this exact parameter order.
    constructor(
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // Same as the core-only overload, with album added first. Everything after album in the
    // optional group stays at its primary default, and id is fixed at 0. Because this overload has
    // no id parameter, only the primary constructor matches the forwarded names.
    constructor(
        album: List<InstagramAlbumModel>?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // Adds buyButtons after album. buyButtonDialogOpener, the three extra URLs, profileImage and
    // the later optional fields stay at their defaults, and id is 0.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // Adds buyButtonDialogOpener after buyButtons. The three extra URLs, profileImage and the
    // fields from createAt onward stay at their defaults, and id is 0.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // Adds similarProductUrl. shopInfoUrl and moreInfoUrl stay null, id is 0, fullName is "" and
    // both server flags are false.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // First overload that takes an explicit id together with profileImage and fullName. The server
    // flags, createAt, rank, buyButtonText, instagramCategoryName, priceDetails, shippingCost and
    // discount are left to the primary defaults. Because its names match exactly, the overload
    // that omits fullName forwards into this one, passing "" for fullName.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Same as the id/profileImage/fullName overload plus isStoredToServer. isChildStoreToServer
    // stays false, and createAt and every later optional field stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Adds isChildStoreToServer after isStoredToServer. createAt, rank, buyButtonText,
    // instagramCategoryName, priceDetails, shippingCost and discount stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        // passing discount makes this call delegate to the primary constructor
        discount = null,
        )

    // Adds createAt. rank, buyButtonText, instagramCategoryName, priceDetails, shippingCost and
    // discount stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Adds rank, which may be null. buyButtonText, instagramCategoryName, priceDetails,
    // shippingCost and discount stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?,
        rank: Int?,

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        rank = rank,
        // passing discount makes this call delegate to the primary constructor
        discount = null,
    )

    // Adds buyButtonText. instagramCategoryName, priceDetails, shippingCost and discount stay
    // null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?,
        rank: Int?,
        buyButtonText: String?,
        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        rank = rank,
        buyButtonText = buyButtonText,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Adds instagramCategoryName. priceDetails, shippingCost and discount stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?,
        rank: Int?,
        buyButtonText: String?,
        instagramCategoryName: String?

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        rank = rank,
        buyButtonText = buyButtonText,
        instagramCategoryName = instagramCategoryName,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Adds priceDetails, which may be null or empty and is stored as given. shippingCost and
    // discount stay null.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?,
        rank: Int?,
        buyButtonText: String?,
        instagramCategoryName: String?,
        priceDetails: List<PriceDetail>?,

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        rank = rank,
        buyButtonText = buyButtonText,
        instagramCategoryName = instagramCategoryName,
        priceDetails = priceDetails,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Widest secondary overload: it covers every stored property except discount, which therefore
    // always ends up null here. The Parcel constructor passes exactly these argument names, so it
    // goes through this overload before reaching the primary one.
    constructor(

        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        fullName: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?,
        isStoredToServer: Boolean,
        isChildStoreToServer: Boolean,
        createAt: String?,
        rank: Int?,
        buyButtonText: String?,
        instagramCategoryName: String?,
        priceDetails: List<PriceDetail>?,
        shippingCost: String?,

        ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = fullName,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        isStoredToServer = isStoredToServer,
        isChildStoreToServer = isChildStoreToServer,
        createAt = createAt,
        rank = rank,
        buyButtonText = buyButtonText,
        instagramCategoryName = instagramCategoryName,
        priceDetails = priceDetails,
        shippingCost = shippingCost,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Takes profileImage but no fullName, and forwards fullName as "". With these argument names
    // the call matches the explicit id/profileImage/fullName overload without defaults, so it goes
    // there first and then to the primary constructor. The server flags and every field from
    // createAt onward keep their defaults.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        profileImage: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        profileImage = profileImage,
        fullName = "",
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
    )

    // Takes an explicit id but neither profileImage nor fullName, so the primary defaults leave
    // profileImage null and fullName "". Its positional list differs from the previous overload
    // only by that missing profileImage, so callers choose between the two by argument count.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        id: Int,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        id = id,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        // passing discount makes this call delegate to the primary constructor
        discount = null,
    )

    // Takes no moreInfoUrl and no id. id is fixed at 0 and moreInfoUrl stays null. Only the
    // primary constructor accepts this set of names, so the call resolves there even without the
    // discount argument.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        id = 0,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod
    )

    // Takes moreInfoUrl but no id, so id comes from the primary default of 0. profileImage stays
    // null, fullName stays "" and both server flags stay false.
    constructor(
        album: List<InstagramAlbumModel>?,
        buyButtons: List<BuyButton>?,
        buyButtonDialogOpener: BuyButton?,
        similarProductUrl: String?,
        shopInfoUrl: String?,
        moreInfoUrl: String?,
        postId: String?,
        userId: Long?,
        parentId: String?,
        caption: String?,
        mediaType: MediaType?,
        mediaUrl: String?,
        videoUrl: String?,
        permalink: String?,
        price: String?,
        likes: String?,
        thumbnailUrl: String?,
        thumbnailUrl2: String?,
        timestamp: String?,
        username: String?,
        shopName: String?,
        telegramUrl: String?,
        whatsapp_url: String?,
        externalUrl: String?,
        phoneNumber: String?,
        biography: String?,
        isVerified: Boolean,
        isVideo: Boolean,
        discoverMethod: String?
    ) : this(
        album = album,
        buyButtons = buyButtons,
        buyButtonDialogOpener = buyButtonDialogOpener,
        similarProductUrl = similarProductUrl,
        shopInfoUrl = shopInfoUrl,
        moreInfoUrl = moreInfoUrl,
        postId = postId,
        userId = userId,
        parentId = parentId,
        caption = caption,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        videoUrl = videoUrl,
        permalink = permalink,
        price = price,
        likes = likes,
        thumbnailUrl = thumbnailUrl,
        thumbnailUrl2 = thumbnailUrl2,
        timestamp = timestamp,
        username = username,
        shopName = shopName,
        telegramUrl = telegramUrl,
        whatsapp_url = whatsapp_url,
        externalUrl = externalUrl,
        phoneNumber = phoneNumber,
        biography = biography,
        isVerified = isVerified,
        isVideo = isVideo,
        discoverMethod = discoverMethod,
        // passing discount makes this call delegate to the primary constructor
        discount = null
    )

    // Computed on each read with no backing field, so it is not parcelled and is left out of
    // equals, copy and toString. For example, thumbnailUrl " " with thumbnailUrl2 "b.jpg" gives
    // "b.jpg", and when both are blank it gives mediaUrl.
    val cardImageUrl: String?
        get() = when {
            // isNullOrBlank treats null, "" and whitespace-only text alike, so a thumbnail made
            // only of spaces falls through to the next choice.
            !thumbnailUrl.isNullOrBlank() -> thumbnailUrl
            // Second choice. If both thumbnails are missing, mediaUrl is returned without any
            // check, so the result can still be null or blank.
            !thumbnailUrl2.isNullOrBlank() -> thumbnailUrl2
            else -> mediaUrl
        }

    // Kotlin evaluates named arguments in the order they are written, so this list is the read
    // order and must stay identical to the write order in writeToParcel. These names exactly match
    // the widest secondary overload, which passes discount as null. discount is therefore read in
    // the body afterwards, matching its place as the last value written.
    private constructor(parcel: Parcel) : this(
        album = parcel.run {
            // The flag tells null apart from an empty list. A null album was written as a single
            // 0, while an empty list was written as 1 then 0 and comes back as an empty ArrayList.
            if (readInt() == 0)
                null
            else ArrayList<InstagramAlbumModel>().apply {
                // The element count written right after the flag. For a two-item album the stream
                // holds 1, 2, then the two item blocks.
                val size = readInt()
                for (i in 0 until size) {
                    // Each element reads its own fields from the same parcel, so it must use
                    // exactly what its writeToParcel wrote, or every field after the album shifts.
                    add(InstagramAlbumModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        buyButtons = parcel.run {
            // Same flag, count and items scheme as album, for the buy button list.
            if (readInt() == 0) null
            else ArrayList<BuyButton>().apply {
                val size = readInt()
                for (i in 0 until size) {
                    add(BuyButton.CREATOR.createFromParcel(parcel))
                }
            }
        },
        buyButtonDialogOpener = parcel.run {
            // Single nested object: 0 means null, and 1 is followed by that button's own fields,
            // read through its CREATOR.
            if(readInt() == 0) null
            else BuyButton.CREATOR.createFromParcel(parcel)
        },
        similarProductUrl = parcel.readString(),
        shopInfoUrl = parcel.readString(),
        moreInfoUrl = parcel.readString(),
        id = parcel.readInt(),
        postId = parcel.readString(),
        userId = parcel.run { if (readInt() == 0) null else readLong() },
        parentId = parcel.readString(),
        caption = parcel.readString(),
        mediaType = parcel.run {
            // The enum is sent by constant name. The name is written only when mediaType is
            // non-null, so the !! holds for parcels produced by writeToParcel. valueOf throws
            // IllegalArgumentException if the name no longer matches a MediaType constant.
            if (readInt() == 0) null
            else MediaType.valueOf(readString()!!)
        },
        mediaUrl = parcel.readString(),
        videoUrl = parcel.readString(),
        permalink = parcel.readString(),
        price = parcel.readString(),
        likes = parcel.readString(),
        thumbnailUrl = parcel.readString(),
        thumbnailUrl2 = parcel.readString(),
        timestamp = parcel.readString(),
        username = parcel.readString(),
        profileImage = parcel.readString(),
        fullName = parcel.readString(),
        shopName = parcel.readString(),
        telegramUrl = parcel.readString(),
        whatsapp_url = parcel.readString(),
        externalUrl = parcel.readString(),
        phoneNumber = parcel.readString(),
        biography = parcel.readString(),
        isVerified = parcel.readInt() != 0,
        isVideo = parcel.readInt() != 0,
        discoverMethod = parcel.readString(),
        isStoredToServer = parcel.readInt() != 0,
        isChildStoreToServer = parcel.readInt() != 0,
        createAt = parcel.readString(),
        rank = parcel.run {
            // A nullable Int needs the flag because a bare int cannot carry null. Without it, a
            // null rank and a rank of 0 would read back the same.
            if (readInt() == 0) null
            else readInt()
        },
        buyButtonText = parcel.readString(),
        instagramCategoryName = parcel.readString(),
        priceDetails = parcel.run {
            // Same flag, count and items scheme as album, with each PriceDetail rebuilt by its own
            // CREATOR.
            if (readInt() == 0) null
            else ArrayList<PriceDetail>().apply {
                val size = readInt()
                for (i in 0 until size) {
                    // As with the other nested lists, a PriceDetail that reads more or less than
                    // it wrote would break shippingCost and discount, which follow.
                    add(PriceDetail.CREATOR.createFromParcel(parcel))
                }
            }
        },
        shippingCost = parcel.readString()
    ) {
        // Runs after delegation, when every earlier field has already been consumed, so this reads
        // the final string in the stream.
        discount = parcel.readString()
    }
    // Returns no content flags: nothing here is marked as containing file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes one fixed sequence that the private Parcel constructor reads back in the same order.
    // Nested models are written by calling their writeToParcel directly, so no class name goes
    // into the stream, and the reader must call the matching CREATOR. flags is passed down
    // unchanged to each nested write.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the property is null, because each let block ends in a
        // call that returns Unit, which is non-null. If a block were changed to end in something
        // that can be null, a stray 0 would be written after the real data.
        album?.let { list ->
            parcel.writeInt(1)
            // Count first, so the reader knows how many item blocks follow. An empty list writes 1
            // then 0.
            parcel.writeInt(list.size)
            // Items are written back to back in list order, and the reader adds them in that same
            // order.
            list.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Same scheme as album: 0 alone for null, otherwise 1, the count, then each button's own
        // fields.
        buyButtons?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Single optional object: 1 followed by its fields, or 0 alone.
        buyButtonDialogOpener?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Parcel.writeString accepts null and readString returns it, so the nullable strings here
        // need no separate flag.
        parcel.writeString(similarProductUrl)
        parcel.writeString(shopInfoUrl)
        parcel.writeString(moreInfoUrl)
        // id is a non-null Int, so it is written bare and read back with a plain readInt.
        parcel.writeInt(id)
        parcel.writeString(postId)
        // userId 42 is written as 1 then 42L, while null is written as 0 alone, which the reader
        // turns back into null.
        userId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(parentId)
        parcel.writeString(caption)
        // Writes the constant name rather than the ordinal, so reordering MediaType constants does
        // not change how a stored value reads back. Renaming a constant does.
        mediaType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(mediaUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(permalink)
        parcel.writeString(price)
        parcel.writeString(likes)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(thumbnailUrl2)
        parcel.writeString(timestamp)
        parcel.writeString(username)
        parcel.writeString(profileImage)
        parcel.writeString(fullName)
        parcel.writeString(shopName)
        parcel.writeString(telegramUrl)
        parcel.writeString(whatsapp_url)
        parcel.writeString(externalUrl)
        parcel.writeString(phoneNumber)
        parcel.writeString(biography)
        // Booleans go as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeString(discoverMethod)
        // Both server flags are written in the same positions the Parcel constructor reads them.
        parcel.writeInt(if (isStoredToServer) 1 else 0)
        parcel.writeInt(if (isChildStoreToServer) 1 else 0)
        parcel.writeString(createAt)
        // Flag then value, so a null rank is not confused with a rank of 0.
        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(buyButtonText)
        parcel.writeString(instagramCategoryName)
        // Same flag, count and items scheme as the other lists.
        priceDetails?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // shippingCost is the last value read through the delegated constructor call.
        parcel.writeString(shippingCost)
        // Must stay last: it is read in the constructor body after all delegated arguments have
        // been read.
        parcel.writeString(discount)
    }

    // Android looks for a static field named CREATOR on a Parcelable class. A companion object
    // with that name is compiled to such a field, and nested models are rebuilt the same way
    // through their own CREATOR.
    companion object CREATOR : Parcelable.Creator<InstagramPostModel> {
        override fun createFromParcel(parcel: Parcel): InstagramPostModel {
            // Rebuilds the post through the private Parcel constructor, which consumes the parcel
            // from its current position.
            return InstagramPostModel(parcel)
        }

        override fun newArray(size: Int): Array<InstagramPostModel?> {
            // Gives an array of the requested size filled with nulls, which the framework fills
            // when it reads typed arrays.
            return arrayOfNulls(size)
        }
    }
}
