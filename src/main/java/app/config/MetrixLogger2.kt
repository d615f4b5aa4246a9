package app.config

import app.log.BaseLogger

object MetrixLogger2 {
    val logger = BaseLogger()
}
