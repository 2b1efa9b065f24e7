package xyz.syvofen.qmax.core.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate keeps one DataStore per process; two active instances on one file fail.
 */
private val Context.qmaxAppearanceDataStore: DataStore<Preferences> by preferencesDataStore(name = "qmax_appearance")
