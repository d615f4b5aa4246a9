package app.stamp

/** The stamps a parcel carries, each under its name. */
enum class StampType(val stampName: String) {
    /**
     * The stampName strings, not the constant names, are what a parcel carries, so changing one
     * changes the parcel.
     */
    APP_INFO_STAMP("appInfo"),
    ACQUISITION_INFO_STAMP("acquisitionInfo"),
    CONFIG_STAMP("config"),
    CONNECTION_INFO_STAMP("connectionInfo"),
    SIM_INFO_STAMP("simInfo"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttributes"),
    USER_GLOBAL_ATTRIBUTES_STAMP("userGlobalAttributes"),
    USER_INFO_STAMP("userInfo")
}
