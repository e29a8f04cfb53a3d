/*
 * Boots auto-configuration around the Users methods and checks the cached lookup and the aspect's
 * translation. It expects the dictionary table to map sex 1→M and 2→F, and status 1→on.
 */
package com.github.veldaza;

import com.github.veldaza.annotation.*;
import com.github.veldaza.service.DictCacheService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = DictTranslationTest.Users.class)
class DictTranslationTest {

    /**
     * sex stays an Integer and its name goes to the String field sexName. Testing through the User
     * subclass shows that superclass fields are walked.
     */
    static class Base {
        @Dict(dictName = "sex", targetField = "sexName")
        private Integer sex = 1;
        String sexName;
    }

    static class User extends Base {
        @Dict(dictName = "sex", multiple = true)
        private String sexes = "1,2";
        @Dict(dictName = "sex", nullValueName = "none")
        private String empty;
        @Dict(dictName = "sex", undefinedValue = "?")
        private String unknown = "9";
        private String status = "1";
        private String statusName;
        @DictEntity
        private User friend;
        @DictCollection
        private List<User> friends;
    }

    @EnableAutoConfiguration
    static class Users {
        @DictTranslation
        @DictMap(@DictMapper(fieldName = "status", dictName = "status", targetField = "statusName"))
        public User one() {
            return new User();
        }

        @DictTranslation
        @DictMapper(fieldName = "status", dictName = "status", targetField = "statusName")
        public List<User> list() {
            User user = new User();
            user.friend = new User();
            // friend and friends are reached only by @DictEntity and @DictCollection recursion.
            // They get no status mapper, so the test checks only their sexName.
            user.friends = List.of(new User());
            return List.of(user);
        }

        public User plain() {
            return new User();
        }
    }

    @Autowired
    DictCacheService dictCacheService;

    @Autowired
    Users users;

    @Test
    void readsDictTable() {
        assertEquals(Map.of("1", "M", "2", "F"), dictCacheService.getDictMapByName("sex"));
        // The second call must return the cached instance rather than a fresh query result.
        assertSame(dictCacheService.getDictMapByName("sex"), dictCacheService.getDictMapByName("sex"));
        // An unknown dictionary yields an empty map rather than an error.
        assertEquals(Map.of(), dictCacheService.getDictMapByName("missing"));
    }

    @Test
    void translatesDictFieldsAndDictMap() {
        User user = users.one();
        assertEquals("M", user.sexName);
        assertEquals("M,F", user.sexes);
        assertEquals("none", user.empty);
        assertEquals("?", user.unknown);
        assertEquals("on", user.statusName);
    }

    @Test
    void translatesListsEntitiesAndCollections() {
        User user = users.list().get(0);
        assertEquals("on", user.statusName);
        assertEquals("M", user.friend.sexName);
        assertEquals("M", user.friends.get(0).sexName);
    }

    @Test
    void leavesPlainMethods() {
        assertEquals("1,2", users.plain().sexes);
    }
}
