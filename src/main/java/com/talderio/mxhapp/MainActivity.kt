/*
 * An empty Flutter host activity in another package. All of its behaviour comes from
 * FlutterActivity.
 */
package com.talderio.mxhapp

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {
}
