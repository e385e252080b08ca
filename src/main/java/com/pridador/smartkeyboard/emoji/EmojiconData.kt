package com.pridador.smartkeyboard.emoji

/** The symbols and emoji of the symbol keyboard, one page per category. */
object EmojiconData {
    /**
     * The pages follow this order, because linkedMapOf keeps insertion order.
     */
    enum class Category { Symbol, Smileys, Nature, Food, Objects }

    /**
     * Use only single spaces between entries; a double space would add an empty entry.
     */
    private fun split(s: String) = s.split(" ")

    val categories: Map<Category, List<String>> = linkedMapOf(
        Category.Symbol to split("， 。 ？ ！ 、 ： ； “ ” ‘ ’ （ ） 《 》 … — , . ? ! : ; \" ' ( ) [ ] { } < > / \\ | ~ ` # % ^ & * _ - + = \$ ¥ €"),
        Category.Smileys to split("😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 😉 😍 😘 😋 😜 🤔 😐 😏 😴 😢 😭 😡 👍 👎 👏 🙏 💪"),
        Category.Nature to split("🐶 🐱 🐭 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐸 🐵 🐔 🐧 🐦 🌸 🌹 🌻 🌲 🌙 ⭐ ☀ 🌈 ❄"),
        Category.Food to split("🍎 🍊 🍋 🍌 🍉 🍇 🍓 🍒 🍑 🍍 🥝 🍅 🍆 🥑 🍞 🧀 🍗 🍔 🍟 🍕 🍜 🍣 🍰 🍦 ☕ 🍺"),
        Category.Objects to split("❤ 💔 💯 🎉 🎁 🎈 📱 💻 ⌚ 📷 💡 📚 ✏ 📌 🔑 🔒 ⚽ 🏀 🎵 🚗 ✈ 🏠 ⏰ 💰")
    )
}
