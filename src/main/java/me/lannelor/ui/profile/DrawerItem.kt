package me.lannelor.ui.profile

/** The profile tab's rows. */
enum class DrawerItem { FAVORITES, ABOUT, ADD_STORE, INSTAGRAM_SYNC, HELP }

/** The screen each profile row opens. */
enum class Screen { FAVORITES, ABOUT, ADD_STORE, INSTAGRAM_SYNC, HELP }
