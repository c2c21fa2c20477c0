/*
 * Supplies one lazily created PublicUtilCloud per process, reached only through getInstance
 * because the constructor is private.
 */
package cn.ellazo

class PublicUtilCloud  {



    private constructor()
    companion object {
        private var instance: PublicUtilCloud? = null
        fun getInstance(): PublicUtilCloud {
            if (instance == null) {
                synchronized(PublicUtilCloud::class.java) {
                    instance = PublicUtilCloud()
                }
                return instance!!
            }
            return instance!!
        }
    }

}
